/*
 * Checks the lucky wheel tab against the stub server. A spin should use one of three chances and
 * show a prize dialog whose text matches the change in the cached gold balance. The rule button
 * should open a dialog that its own button closes.
 */
package com.jallenia.walke.ui.fragment

import android.view.View
import android.widget.TextView
import cache.UserInfoCache
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.showingWith
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.Test

/** The lucky wheel tab (tab 2, 幸运转盘). */
class LuckFragmentTest : AppTest() {

    @Test
    fun spinTakesAChanceAndPaysTheServersPrize() {
        val main = startToMain()
        main.selectTab(2)
        val luck = main.tabFragments[2] as LuckFragment
        val chances = luck.requireView().findViewById<TextView>(R.id.tv_surplus_des)
        // The server grants three chances, so the wheel counts as loaded once the label reads 3.
        waitFor("the wheel") { chances.text.toString().takeIf { it == "剩余抽奖次数：3" } }
        // The balance before the spin is kept so the prize can be checked as a difference.
        val before = UserInfoCache.getUserInfo(main).point

        luck.requireView().findViewById<View>(R.id.luck_button).performClick()
        settle()
        waitFor("the next chance count") { chances.text.toString().takeIf { it == "剩余抽奖次数：2" } }
        // The server's wheel pays gold on six cells and a phone fragment on two.
        val prize = waitFor("the prize dialog, shown once the reward video closes") {
            // Each poll idles the looper one second, so the reward video's timers move on until a
            // showing dialog has the gift text; until then the chain yields null.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            showingWith(R.id.tv_gift_des)?.findViewById<TextView>(R.id.tv_gift_des)?.text?.toString()
        }
        // For a gold prize the text must name the exact gain, so a balance going from 100 to 130
        // must read 恭喜获得30金币.
        val gold = UserInfoCache.getUserInfo(main).point - before
        if (prize.endsWith("手机碎片")) {
            assertEquals("恭喜获得1手机碎片", prize)
            assertEquals(0, gold)
        } else {
            assertTrue(gold > 0)
            assertEquals("恭喜获得${gold}金币", prize)
        }
    }

    @Test
    fun ruleOpensADialogItsButtonCloses() {
        val main = startToMain()
        main.selectTab(2)
        val luck = main.tabFragments[2] as LuckFragment
        luck.requireView().findViewById<View>(R.id.iv_rule).performClick()
        // The rule dialog is found as the dialog that holds tv_button.
        val rule = dialogWith(R.id.tv_button)
        rule.findViewById<View>(R.id.tv_button).performClick()
        assertFalse(rule.isShowing)
    }
}
