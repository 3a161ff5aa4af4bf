/*
 * Checks that opening the clock-in screen pays a reward of 300 points. It then checks that opening
 * the screen a second time in the same run leaves the cached balance unchanged.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import cache.UserInfoCache
import com.day.walker.AppTest
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The early-sleep / early-rise clock-in, opened as the Home bubble (h5Type 5) opens it after its video. */
class ClockInActivityTest : AppTest() {

    private fun open(main: android.app.Activity) =
        Robolectric.buildActivity(ClockInActivity::class.java, Intent(main, ClockInActivity::class.java)).setup().get()

    @Test
    fun firstVisitClaimsThePeriodAndAReturnDoesNotPayAgain() {
        val main = startToMain()
        val before = UserInfoCache.getUserInfo(main).point
        open(main)
        // Polls until the cached balance rises; the rise is the reward. For example, 1000 before
        // and 1300 after give 300.
        val paid = waitFor("the clock-in reward") { (UserInfoCache.getUserInfo(main).point - before).takeIf { it > 0 } }
        assertEquals(300, paid)

        open(main)
        // settle gives any second payment time to arrive, so the equality below would catch it.
        settle()
        assertEquals(before + paid, UserInfoCache.getUserInfo(main).point)
    }
}
