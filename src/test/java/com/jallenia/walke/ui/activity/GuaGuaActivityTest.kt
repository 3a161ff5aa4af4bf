/*
 * Opens the scratch-card screen and scratches its three free cards one at a time with a synthetic
 * swipe. Each prize is checked against the rise in the balance and against the text of the reward
 * dialog. After the third card, the card view is invisible and a countdown cover shows a remaining
 * time under 30 minutes.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import cache.UserInfoCache
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The scratch card, opened as the Home bubble of h5Type 6 (MainRandomItemClickListener) opens it. */
class GuaGuaActivityTest : AppTest() {

    private fun scratch(view: View) {
        // All three events share one timestamp. The card sees a zero-length swipe from x 10 to x
        // 60, along y 10.
        val t = SystemClock.uptimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 60f, MotionEvent.ACTION_UP to 60f)) {
            // The events go through dispatchTouchEvent, so the view's own touch handling processes
            // them.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        }
    }

    @Test
    fun eachFreeCardPaysTheServersPrizeThenTheCardIsCoveredUntilTheRefill() {
        val main = startToMain()
        val gua = Robolectric.buildActivity(GuaGuaActivity::class.java, Intent(main, GuaGuaActivity::class.java)).setup().get()
        val card = gua.findViewById<View>(R.id.guagua_view)
        settle()
        // The count of free cards left, read before any scratch.
        assertEquals("3", gua.findViewById<TextView>(R.id.tv_num).text.toString())
        repeat(3) {
            // Each round starts only once the card is visible again.
            waitFor("a card to scratch") { card.takeIf { it.visibility == View.VISIBLE } }
            val before = UserInfoCache.getUserInfo(main).point
            scratch(card)
            val prize = waitFor("the scratch prize, shown 0.6 s after the card is cleared") {
                // Each poll moves the looper clock forward one second, so the 0.6 s delay named in
                // the description has already passed on the first poll.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
                (UserInfoCache.getUserInfo(main).point - before).takeIf { it > 0 }
            }
            settle()
            // Prizes must be whole hundreds, such as 200 or 500.
            assertEquals(0, prize % 100)
            // The reward dialog is found by its gift text view, and its text must name the same
            // amount the balance rose by.
            assertTrue("恭喜获得${prize}金币" in visibleTexts(dialogWith(R.id.tv_gift_des).window!!.decorView))
        }
        waitFor("the cover") { gua.findViewById<View>(R.id.rl_count_down).takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.INVISIBLE, card.visibility)
        assertEquals("0", gua.findViewById<TextView>(R.id.tv_num).text.toString())
        // Minutes run from 00 to 29, so the remaining time is under half an hour.
        assertTrue(Regex("""00:[0-2]\d:\d\d""").matches(gua.findViewById<TextView>(R.id.tv_count_down).text))
    }
}
