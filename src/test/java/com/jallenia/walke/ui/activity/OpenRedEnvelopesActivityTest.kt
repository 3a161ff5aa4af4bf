/*
 * Opens the red envelope screen and opens envelopes through reward videos, checking the amount
 * each envelope shows, the reward dialog and the balance. The second test chains all five
 * envelopes through the video button of each reward dialog. It then reopens the screen, which must
 * show the same opened amounts.
 */
package com.jallenia.walke.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import cache.UserInfoCache
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** The five red envelopes of the day, reached by the screen's manifest entry. */
class OpenRedEnvelopesActivityTest : AppTest() {

    /**
     * The five envelope containers, in the order in which envelopes reports them.
     */
    private val items = listOf(
        R.id.must_item1_layout, R.id.must_item2_layout, R.id.must_item3_layout,
        R.id.must_item4_layout, R.id.must_item5_layout
    )

    private fun open(main: Activity): OpenRedEnvelopesActivity {
        val screen = Robolectric.buildActivity(
            OpenRedEnvelopesActivity::class.java, Intent(main, OpenRedEnvelopesActivity::class.java)
        ).setup().get()
        settle()
        return screen
    }

    /** What each envelope shows: 拆 while closed, its amount once opened. */
    private fun envelopes(screen: Activity) = items.map { visibleTexts(screen.findViewById(it)).joinToString() }

    /** Clicks view, lets the reward video play out, and returns the reward dialog that follows. */
    private fun afterVideo(view: View): Dialog {
        view.performClick()
        settle()
        // The reward dialog is recognised by its must_ok_any view.
        return dialogWith(R.id.must_ok_any)
    }

    private fun texts(dialog: Dialog) = visibleTexts(dialog.window!!.decorView)

    @Test
    fun anEnvelopeOpensAfterTheVideoAndPaysTheAmountItShows() {
        val main = startToMain()
        val before = UserInfoCache.getUserInfo(main).point
        val screen = open(main)
        assertEquals(List(5) { "拆" }, envelopes(screen))

        val reward = afterVideo(screen.findViewById(R.id.must_item3_layout))
        assertEquals(listOf("恭喜获得", "0.3元", "看视频领更多", "继续拆红包"), texts(reward))
        // The 0.3元 envelope pays 3000 points, which is 10000 points per yuan; the total in the
        // second test agrees with this rate.
        assertEquals(before + 3000, UserInfoCache.getUserInfo(main).point)
        // The third envelope was clicked, yet its amount appears in the first slot.
        assertEquals(listOf("0.3元", "拆", "拆", "拆", "拆"), envelopes(screen))
    }

    @Test
    fun theVideoButtonOpensTheNextUntilTheDaysFiveAreOpened() {
        val main = startToMain()
        val before = UserInfoCache.getUserInfo(main).point
        val screen = open(main)
        var reward = afterVideo(screen.findViewById(R.id.must_item1_layout))
        for (amount in listOf("0.5元", "0.8元", "1.0元", "2.0元")) {
            // The must_ad_any button of each reward dialog plays the next video and leads to the
            // next dialog.
            reward = afterVideo(reward.findViewById(R.id.must_ad_any))
            assertTrue(amount in texts(reward))
        }
        // The fifth dialog offers only the keep button and no video option.
        assertEquals(listOf("恭喜获得", "2.0元", "开心收下"), texts(reward))
        // 46000 is (0.3 + 0.5 + 0.8 + 1.0 + 2.0) = 4.6 yuan at 10000 points each.
        assertEquals(before + 46000, UserInfoCache.getUserInfo(main).point)

        val opened = listOf("0.3元", "0.5元", "0.8元", "1.0元", "2.0元")
        assertEquals(opened, envelopes(screen))
        assertEquals("the day's progress is the server's", opened, envelopes(open(main)))
    }
}
