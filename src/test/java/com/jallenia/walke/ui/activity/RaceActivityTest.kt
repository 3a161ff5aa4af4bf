/*
 * Enters the step race for free, confirms in the joined dialog, and checks that the entry reward
 * is 300 points. It then taps the entry button again and expects the toast saying the user is
 * already entered.
 */
package com.jallenia.walke.ui.activity

import android.content.Intent
import android.view.View
import cache.UserInfoCache
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

/** The step race, opened as the Home race icon (SideEffectThunk 2) opens it. */
class RaceActivityTest : AppTest() {

    @Test
    fun freeEntryPaysOnceForTomorrowsRace() {
        val main = startToMain()
        val race = Robolectric.buildActivity(RaceActivity::class.java, Intent(main, RaceActivity::class.java)).setup().get()
        settle()
        val before = UserInfoCache.getUserInfo(main).point
        race.findViewById<View>(R.id.rl_free_enroll).performClick()
        // The joined dialog is recognised by tv_race_issue; its tv_button confirms the entry.
        val joined = dialogWith(R.id.tv_race_issue)
        joined.findViewById<View>(R.id.tv_button).performClick()
        // Polls the balance until it rises; the reward is known only after that.
        val paid = waitFor("the entry reward") { (UserInfoCache.getUserInfo(main).point - before).takeIf { it > 0 } }
        assertEquals(300, paid)

        settle(2100) // the entry button takes one tap per 2 s of real time
        race.findViewById<View>(R.id.rl_free_enroll).performClick()
        settle()
        assertEquals("已报名明天的比赛", ShadowToast.getTextOfLatestToast())
    }
}
