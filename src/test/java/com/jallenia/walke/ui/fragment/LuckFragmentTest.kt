package com.jallenia.walke.ui.fragment

import android.view.View
import android.widget.TextView
import cache.UserInfoCache
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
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
        waitFor("the wheel") { chances.text.toString().takeIf { it == "剩余抽奖次数：3" } }
        val before = UserInfoCache.getUserInfo(main).point

        luck.requireView().findViewById<View>(R.id.luck_button).performClick()
        settle()
        waitFor("the next chance count") { chances.text.toString().takeIf { it == "剩余抽奖次数：2" } }
        val prize = waitFor("the prize, paid once the reward video closes") {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            (UserInfoCache.getUserInfo(main).point - before).takeIf { it > 0 }
        }
        assertTrue("恭喜获得${prize}金币" in visibleTexts(dialogWith(R.id.tv_gift_des).window!!.decorView))
    }
}
