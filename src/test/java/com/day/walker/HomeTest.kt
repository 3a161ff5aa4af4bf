/*
 * Checks the Home tab end to end. It adds a step counter sensor and binds the real StepService,
 * starts the app through startToMain, then feeds sensor readings and taps views while asserting
 * texts, dialogs and the gold stored in UserInfoCache. The helpers carry the order the tests need:
 * startHome comes first, every tap goes through click so the throttle and the reward placeholder
 * pass, and shown finds the newest dialog by a view it holds. Gold is read back from the cache
 * after each step, and the tests count from zero gold.
 */
package com.day.walker

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import cache.UserInfoCache
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.service.StepService
import com.jallenia.walke.ui.activity.MyGoldActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import state.LaunchState
import java.util.concurrent.TimeUnit

/** The Home tab (计步) from the app's start: steps, steps to gold, the start-up chain and its rewards. */
class HomeTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * counter is assigned by startHome and read by walk, so walk may only run after startHome.
     */
    private lateinit var counter: Sensor

    /** The start on a device with a step counter, the step permission held; returns the Home tab. */
    private fun startHome(): Pair<MainActivity, MainFragment> {
        // Permission, sensor and service are all in place before startToMain, so they already
        // exist when the app first uses them.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        shadowOf(app.getSystemService(SensorManager::class.java)).addSensor(counter)
        // The real StepService is created here and its binder registered, so a bindService from
        // the app for that component receives this instance's binder.
        val service = Robolectric.buildService(StepService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StepService::class.java), service.onBind(Intent(app, StepService::class.java))
        )
        val main = startToMain()
        // Tab 0 is Home; the cast fails if the first tab holds another fragment.
        return main to main.tabFragments[0] as MainFragment
    }

    /** Step counter readings (totals since boot), as the sensor reports them. */
    private fun walk(vararg totals: Float) = totals.forEachIndexed { i, total ->
        shadowOf(app.getSystemService(SensorManager::class.java)).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(total)).setTimestamp(i + 1L).build()
        )
    }

    /**
     * requireView throws if the Home fragment has no view yet.
     */
    private fun text(home: MainFragment, id: Int) = home.requireView().findViewById<TextView>(id).text.toString()

    /**
     * Gold is read from the cached user info rather than from the screen.
     */
    private fun gold() = UserInfoCache.getUserInfo(app).point

    /** The shown dialog holding a view with id, newest first. */
    private fun shown(id: Int): Dialog = waitFor("a dialog with ${app.resources.getResourceEntryName(id)}") {
        // lastOrNull picks the newest match in the list of shown dialogs. Dialogs that were
        // dismissed, or whose view with this id is hidden, are passed over.
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id)?.isShown == true }
    }

    private fun texts(dialog: Dialog) = visibleTexts(dialog.window!!.decorView)

    /** A tap past the app's 2 s click throttle, then the reward video placeholder and the requests. */
    private fun click(view: View) {
        // Without the wait, a tap soon after the previous one would be dropped and the caller
        // would see no change. The two settles after the tap let the video placeholder and its
        // requests finish before any assertion runs.
        settle(2100)
        view.performClick()
        settle()
        settle(1000)
    }

    /** Declines the start-up chain's offers: the red packet, the sign-in double and double mode. */
    private fun declineChain() {
        // The three closes must come in this order, each waiting for its dialog, because the chain
        // shows the next offer only once the previous one is gone.
        click(shown(R.id.iv_open).findViewById(R.id.iv_close))
        click(shown(R.id.tv_sign_day).findViewById(R.id.iv_close))
        click(shown(R.id.tv_close_task).findViewById(R.id.tv_close_task))
    }

    /**
     * Returns only when the latest toast equals text; an older toast with that text does not count
     * once a newer one has replaced it.
     */
    private fun toast(text: String) = waitFor(text) { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }

    @Test
    fun walkingShowsTodaysStepsOnHome() {
        val (_, home) = startHome()
        // The first reading is the starting total, so 1000 then 4000 counts 3000 steps. The test
        // expects 1.80 km, 100 kcal, and half the steps, 1500, as gold to collect.
        walk(1000f, 4000f)
        waitFor("3000 steps") { home.tv_today_step!!.text.toString().takeIf { it == "3000步" } }
        assertEquals("1.80公里", home.tv_today_step_course.text.toString())
        assertEquals("100千卡", home.tv_today_step_power.text.toString())
        assertEquals("1500金币可领取", home.tv_getgold.text.toString())
        // The chart's last value is today's count.
        assertEquals(3000, home.scrollChartView.values.last())
        // After a reboot the counter starts again from 0: its readings add to today's steps.
        walk(500f)
        // 500 is below the last total of 4000, so it is added whole: 3000 + 500 = 3500.
        waitFor("3500 steps") { home.tv_today_step!!.text.toString().takeIf { it == "3500步" } }
    }

    @Test
    fun stepsTurnIntoGoldAfterTheVideo() {
        val (_, home) = startHome()
        // 3000 steps is above 2000, so the tap below brings the video offer instead of paying at
        // once.
        walk(1000f, 4000f)
        waitFor("steps") { home.tv_getgold.text.toString().takeIf { it == "1500金币可领取" } }
        click(home.tv_getgold)
        val offer = shown(R.id.tv_cancel)
        assertTrue(texts(offer).toString(), "看视频领取1500金币" in texts(offer))
        // tv_button is the watch-video choice; the reward dialog and the 1500 gold in the cache
        // come only after it.
        click(offer.findViewById(R.id.tv_button))
        val reward = shown(R.id.tv_gift_des)
        assertTrue(texts(reward).toString(), "恭喜获得1500金币" in texts(reward))
        assertEquals(1500, gold())
        // With nothing left to exchange, the button falls back to its prompt text.
        assertEquals("多多走路", home.tv_getgold.text.toString())
    }

    @Test
    fun stepExchangeKeepsItsMinimumAndDailyCap() {
        val (_, home) = startHome()
        // Only 50 steps are counted here, too few to exchange, so the tap ends in a toast and no
        // dialog.
        walk(1000f, 1050f)
        click(home.tv_getgold)
        assertEquals("多多运动，赚取更多金币", ShadowToast.getTextOfLatestToast())
        // Under 2000 steps the exchange goes through without the video offer.
        walk(2050f)
        // 2050 − 1000 = 1050 steps, below 2000, so half of them, 525 gold, is paid at once.
        click(home.tv_getgold)
        assertTrue("恭喜获得525金币" in texts(shown(R.id.tv_gift_des)))
        assertEquals(525, gold())
        // 41050 walked: only the 30000 cap counts, less the 1050 already exchanged.
        walk(42050f)
        // Of the 41050 steps walked, 30000 − 1050 = 28950 still count. Half of that is 14475, and
        // 525 + 14475 = 15000 after the video.
        click(home.tv_getgold)
        val offer = shown(R.id.tv_cancel)
        assertTrue(texts(offer).toString(), "看视频领取14475金币" in texts(offer))
        click(offer.findViewById(R.id.tv_button))
        assertEquals(15000, gold())
        // A tap after the cap is used up only gets the limit toast.
        click(home.tv_getgold)
        assertEquals("今日已达上限", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startUpChainRunsRedPacketSignInAndDoubleNotice() {
        val (_, home) = startHome()
        // The start-up chain opens on its own once Home is up; the red packet is its first dialog.
        val packet = shown(R.id.iv_open)
        assertTrue("5.88" in texts(packet))
        click(packet.findViewById(R.id.iv_open))
        // The 5.88 shown is paid as 58800 gold, i.e. the shown amount times 10000.
        assertEquals(58800, gold())
        // Watching the video from the iv_button_ad dialog doubles the packet: 11.76 shown and
        // 117600 gold in all.
        click(shown(R.id.iv_button_ad).findViewById(R.id.tv_button))
        val doubled = shown(R.id.tv_money)
        assertEquals(listOf("11.76"), texts(doubled))
        assertEquals(2 * 58800, gold())
        click(doubled.findViewById(R.id.tv_button))
        val sign = shown(R.id.tv_sign_day)
        assertEquals("1", sign.findViewById<TextView>(R.id.tv_sign_day).text.toString())
        // The sign-in dialog shows day 1 and has already paid its 666 when it appears: 117600 +
        // 666.
        assertEquals(2 * 58800 + 666, gold())
        click(sign.findViewById(R.id.iv_close))
        val notice = shown(R.id.tv_continue_open)
        // Continuing the notice turns double mode on, and the tip then starts with 双倍中.
        click(notice.findViewById(R.id.tv_continue_open))
        waitFor("double mode") { home.tvDoubleTip!!.text.takeIf { it.startsWith("双倍中") } }
    }

    @Test
    fun signInIsPaidOnceADayAndDoublesThroughTheVideo() {
        val (main, _) = startHome()
        // Taking the packet and closing the double offer leaves 58800; the sign-in dialog then
        // adds 666.
        click(shown(R.id.iv_open).findViewById(R.id.iv_open))
        click(shown(R.id.iv_button_ad).findViewById(R.id.iv_close))
        click(shown(R.id.tv_sign_day).findViewById(R.id.iv_close))
        val signed = gold()
        assertEquals(58800 + 666, signed)
        // Started again the same day: the server refuses a second sign-in, the app shows the last one.
        Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        settle()
        val again = shown(R.id.tv_sign_day)
        assertEquals(signed, gold())
        // fl_top_button doubles the sign-in. It pays another 666 even though the day's sign-in is
        // not paid twice.
        click(again.findViewById(R.id.fl_top_button))
        assertEquals(signed + 666, gold())
    }

    @Test
    fun startUpChainGoesOnWhenTodaysSignInIsTakenAndNothingIsCached() {
        val (main, _) = startHome()
        // Declining lets the first start's chain end before the second start begins.
        declineChain()
        // Clearing this preferences file removes the cached sign-in that the app would otherwise
        // show again, which is the case this test covers.
        app.getSharedPreferences("sign:continueDays", 0).edit().clear().commit()
        // Started again the same day: the server refuses the sign-in, and with no sign-in to show
        // the chain goes on past it, to the double-mode notice and its end.
        Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        settle()
        // With the sign-in skipped, only the red packet and the double notice are left, closed in
        // that order.
        click(shown(R.id.iv_open).findViewById(R.id.iv_close))
        click(shown(R.id.tv_close_task).findViewById(R.id.tv_close_task))
        // waitFor stops on a non-null result, so this yields true only once LaunchState.flag has
        // turned false.
        waitFor("the start-up chain's end") { true.takeIf { !LaunchState.flag } }
    }

    @Test
    fun myGoldSignsInAndDoublesOnItsOwnWhenAskedTo() {
        // The gold page is opened directly after the start, and autoSign makes it sign in by
        // itself.
        startToMain()
        val page = Robolectric.buildActivity(
            MyGoldActivity::class.java, Intent(app, MyGoldActivity::class.java).putExtra("autoSign", true)
        ).setup().get()
        val today = page.findViewById<View>(R.id.sign_item1).findViewById<TextView>(R.id.tv_seize_gold_des)
        waitFor("today signed") { today.text.toString().takeIf { it == "已签到" } }
        assertEquals("已连续签到1天", page.findViewById<TextView>(R.id.tv_total_sign_day).text.toString())
        // The sign-in pays 666 and the page doubles it on its own, so the cache ends at 2 × 666 =
        // 1332.
        waitFor("sign-in gold, doubled") { gold().takeIf { it == 2 * 666 } }
        // Six cells and a day-7 row: day 6 leaves that row unsigned, day 7 signs it.
        val lastDay = page.findViewById<TextView>(R.id.tv_last_day_status)
        // Setting earnGoldBean directly and calling refreshSignState checks the day-7 row without
        // another request.
        page.earnGoldBean = EarnGoldBean().apply { continuityDays = 6 }
        page.refreshSignState()
        assertEquals("", lastDay.text.toString())
        page.earnGoldBean = EarnGoldBean().apply { continuityDays = 7 }
        page.refreshSignState()
        assertEquals("已签到", lastDay.text.toString())
    }

    @Test
    fun doubleModeDoublesTheBubbles() {
        val (main, home) = startHome()
        settle()
        // A bubble shows its amount with a leading +, so a text of +30 is read as 30.
        val before = home.topGoldViews[1].text.toString().removePrefix("+").toInt()
        // cl_phone is looked up in the activity, not the fragment; tapping it turns double mode
        // on.
        click(main.findViewById(R.id.cl_phone))
        toast("双倍开启成功")
        assertTrue(home.tvDoubleTip!!.text.startsWith("双倍中 29:"))
        // Double mode shows the same bubble at twice the amount read before it started.
        assertEquals("+${before * 2}", home.topGoldViews[1].text.toString())
        // A second tap while double mode runs only repeats that it is already on.
        click(main.findViewById(R.id.cl_phone))
        toast("双倍金币模式已开启，赶紧赚金币吧~")
    }

    @Test
    fun tappingABubblePaysItsGold() {
        val (_, home) = startHome()
        settle()
        val bubble = home.topGoldViews[1]
        val amount = bubble.text.toString().removePrefix("+").toInt()
        // The bubble's amount is paid in full into an account with no gold, so gold equals amount
        // afterwards.
        click(bubble)
        val reward = shown(R.id.tv_gift_des)
        assertTrue(texts(reward).toString(), "恭喜获得${amount}金币" in texts(reward))
        assertEquals(amount, gold())
        assertEquals(View.GONE, bubble.visibility)
        // A minute later the bubble comes back with a new amount to collect.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, bubble.visibility)
        assertTrue(bubble.text.toString(), bubble.text.startsWith("+"))
    }

    @Test
    fun clearingTheCurrentLevelPaysAndMovesOn() {
        val (main, home) = startHome()
        settle()
        // Reads a level cell's status, which is 已过关, 当前关卡 or 第N关.
        fun des(fragment: MainFragment, i: Int) =
            fragment.seizeGoldItems[i].findViewById<TextView>(R.id.tv_seize_gold_des).text.toString()
        // A level ahead of the current one does nothing.
        click(home.seizeGoldItems[2])
        assertEquals(0, gold())
        // Level 1 is current: clearing it pays 600 and moves every label one step on.
        click(home.seizeGoldItems[0])
        val reward = shown(R.id.tv_gift_des)
        assertTrue(texts(reward).toString(), "恭喜获得600金币" in texts(reward))
        assertEquals(600, gold())
        assertEquals(listOf("已过关", "当前关卡", "第3关"), (0..2).map { des(home, it) })
        // fl_button on the reward dialog pays the same 600 again, 1200 in all.
        click(reward.findViewById(R.id.fl_button))
        assertEquals(1200, gold())
        // Started again, Home resumes at the level the server reports and goes on from there.
        val again = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup().get().tabFragments[0] as MainFragment
        declineChain()
        // stormLevel counts from 0, so 1 means the second level is current.
        waitFor("level 2") { again.stormLevel.takeIf { it == 1 } }
        val before = gold()
        click(again.seizeGoldItems[1])
        // The second level pays 1000.
        assertEquals(before + 1000, gold())
        assertEquals(listOf("已过关", "已过关", "当前关卡"), (0..2).map { des(again, it) })
    }

    @Test
    fun homeListsTheComingFestivalsAndAnEncouragement() {
        val (_, home) = startHome()
        settle()
        val shown = visibleTexts(home.requireView())
        val today = java.time.LocalDate.now()
        // A date line is any text that starts with yyyy-MM-dd and a space. The next text in view
        // order is taken as its days left, so every date must be followed by its count.
        val days = shown.indices.filter { Regex("""\d{4}-\d{2}-\d{2} .*""").matches(shown[it]) }
            .map { java.time.LocalDate.parse(shown[it].take(10)) to shown[it + 1] }
        assertTrue(shown.toString(), days.size >= 3)
        // Days left are counted from today's local date; a date three days ahead must show 3天.
        days.forEach { (date, left) -> assertEquals("${java.time.temporal.ChronoUnit.DAYS.between(today, date)}天", left) }
        // Sorting must leave the list unchanged, so the festivals are listed soonest first.
        assertEquals(days.map { it.first }.sorted(), days.map { it.first })
        val cheer = visibleTexts(home.requireView().findViewById(R.id.fl_countdown))
        // The encouragement may be any one of the home_encouragements strings, found inside
        // fl_countdown.
        assertTrue(cheer.toString(), cheer.any { it in app.resources.getStringArray(R.array.home_encouragements) })
    }
}
