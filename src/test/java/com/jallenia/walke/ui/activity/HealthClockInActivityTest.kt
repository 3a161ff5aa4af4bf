/*
 * Opens the health clock-in screen and expects a reward dialog for 200 points. It taps the
 * dialog's double button and waits for a total rise of 400. It then reopens the screen and checks
 * the day count, and that no second payment was made.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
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

/** The health clock-in, reached by its manifest entry. */
class HealthClockInActivityTest : AppTest() {

    private fun open(main: android.app.Activity) =
        Robolectric.buildActivity(HealthClockInActivity::class.java, Intent(main, HealthClockInActivity::class.java)).setup().get()

    @Test
    fun visitPaysOnceADayAndTheDoubleButtonDoublesIt() {
        val main = startToMain()
        val before = UserInfoCache.getUserInfo(main).point
        open(main)
        val reward = dialogWith(R.id.tv_gift_des)
        assertTrue("恭喜获得200金币" in visibleTexts(reward.window!!.decorView))
        // Runs pending replies and 4 s of timers before the dialog's button is tapped.
        settle()
        reward.findViewById<View>(R.id.fl_button).performClick()
        // Only an exact rise of 400, which is the 200 reward paid twice, ends the wait; a rise of
        // 200 alone keeps polling.
        waitFor("the doubled balance") { (UserInfoCache.getUserInfo(main).point - before).takeIf { it == 400 } }

        val again = open(main)
        settle()
        assertEquals("已积累打卡1天", again.findViewById<TextView>(R.id.tv_clock_in_days).text.toString())
        // The balance must still be exactly 400 above its start after the reopen.
        assertEquals(before + 400, UserInfoCache.getUserInfo(main).point)
    }
}
