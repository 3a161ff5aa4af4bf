/*
 * Plays each red-envelope game under Robolectric against a StubServer. The server is restarted
 * before the tests on the port the app's host.properties names, and it shares a SetClock, so each
 * test sets the hour the server sees. Tests set clock.now, start the app with startToMain, then
 * open a game from the home tab or in a plain host activity. They tap it as a user would and wait
 * for the server's replies to reach the screen and its dialogs. Rewards are checked by the coins
 * won and by what doubling adds to the balance, and some tests call the API directly to use up or
 * read server state.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.day.walker.AppTest
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.nextStarted
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.waitFor
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.ralterix.android.tools.common.ViewClickDelay
import com.ralterix.android.tools.network.getApiLib
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSensor
import stub.server.StubServer
import java.io.File
import java.nio.file.Path
import java.text.DecimalFormat
import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Random
import java.util.concurrent.TimeUnit
import com.day.walker.R as AppR

/**
 * The red-envelope games played from where the app reaches them, against the stand-in server on a
 * clock the tests set (meal and sleep windows, the carve-up draw at midnight).
 */
class RedEnvelopeGamesTest : AppTest() {

    /** A clock that stays where a test puts it. */
    class SetClock(var now: LocalDateTime = LocalDateTime.now()) : Clock() {
        /**
         * withZone returns the same clock, and instant reads now in the system zone, so every
         * reader of this clock sees whatever time a test last set.
         */
        override fun getZone(): ZoneId = ZoneId.systemDefault()
        override fun withZone(zone: ZoneId): Clock = this
        override fun instant(): Instant = now.atZone(zone).toInstant()
    }

    companion object {
        /**
         * One clock serves the whole class. The server keeps this instance, so setting clock.now
         * in a test moves the server's time without a restart.
         */
        private val clock = SetClock()

        @BeforeClass
        @JvmStatic
        fun serveOnSetClock() {
            // The port comes from the host line of src/main/assets/host.properties, so the server
            // listens where the app's host points. The !! fails the class setup if that line is
            // missing.
            val port = Regex("""host=http://127\.0\.0\.1:(\d+)/""")
                .find(File("src/main/assets/host.properties").readText())!!.groupValues[1].toInt()
            server.stop()
            // Random(11) seeds the server's draws, so they repeat for the same sequence of
            // requests; assertions still check ranges where rewards vary.
            server = StubServer(StubServer.DEFAULT_REQUEST_KEY, Path.of("stubs", "server", "data"), clock, Random(11))
            server.start(port)
        }
    }

    /**
     * Gives today's date at the given time with seconds zeroed, so countdowns come out whole. At
     * today(3) the lunch screen reads 02:00:00 until breakfast; at today(18, 30) it reads 01:30:00
     * until the 20:00 sleep allowance.
     */
    private fun today(hour: Int, minute: Int = 0) = LocalDateTime.now().withHour(hour).withMinute(minute).withSecond(0)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** A click as a user makes it, past the tools module's 2-second repeat guard. */
    private fun tap(view: View) {
        // Zeroing hash lets this click pass ViewClickDelay even within 2 seconds of the last one.
        // The assertion fails when the view has no click listener, and idling the looper runs what
        // the click posted.
        ViewClickDelay.hash = 0
        assertTrue(view.performClick())
        ShadowLooper.idleMainLooper()
    }

    private fun dialogText(id: Int) = dialogWith(id).findViewById<TextView>(id).text.toString()

    /** The next activity of class started by from. */
    private fun started(from: Activity, activity: Class<*>): Intent = waitFor("${activity.simpleName} started") {
        // Started intents are drained in order until one names the class, and the sequence stops
        // at the first null. Intents of other classes drained on the way are dropped, and waitFor
        // retries until a match comes.
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }
    }

    /** A plain activity holding fragment, for the pages no screen of the app holds. */
    private fun <F : Fragment> host(fragment: F, before: (FragmentActivity) -> Unit = {}): F {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // before runs on the host activity ahead of adding the fragment, so setup such as a sensor
        // is in place when the fragment starts.
        before(activity)
        // commitNow adds the fragment at once, so its view exists when host returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * From the home tab, three rounds are offered at the start. One round is played and its reward
     * doubled, and reopening the start page shows two left.
     */
    @Test
    fun rainFromHomePaysForEachPacketCaughtAndUsesARound() {
        clock.now = today(10)
        val main = startToMain()
        val home = main.tabFragments[0].requireView()
        home.findViewById<View>(AppR.id.layout_red_packet_rain).performClick()
        val startIntent = started(main, StartRedPacketRainActivity::class.java)
        val start = Robolectric.buildActivity(StartRedPacketRainActivity::class.java, startIntent).setup().get()
        waitFor("rounds left") { start.text(R.id.must_packet_times_tv).takeIf { it == "剩余3次机会" } }

        tap(start.findViewById(R.id.must_start_play_any))
        val rain = Robolectric.buildActivity(RedPacketRainActivity::class.java, started(start, RedPacketRainActivity::class.java))
            .setup().get()
        val rainView = rain.findViewById<RedPacketRainView>(R.id.must_red_packets_view)
        waitFor("the rain", 10) { rain.findViewById<View>(R.id.must_play_count_tv).takeIf { it.isShown } }
        // Tap across the screen while the packets fall, until the play time is over.
        while (!rain.findViewById<View>(R.id.must_receive_layout).isShown) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
            // Each pass touches a 40-pixel grid across the rain view while the looper clock moves
            // 200 ms, so falling packets meet a touch. The loop ends when the receive layout
            // shows.
            for (x in 0 until rainView.width step 40) for (y in 0 until rainView.height step 40) {
                rainView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
            }
            Thread.sleep(100)
        }
        // The caught count reads as +N. Each packet pays 10 coins, so 7 caught shows 70.
        val caught = rain.text(R.id.must_packet_count_tv).removePrefix("+").toInt()
        assertTrue(caught > 0)

        tap(rain.findViewById(R.id.must_receive_packet_any))
        assertEquals("${caught * 10}", dialogText(R.id.must_coin_count_tv))
        val balance = dialogText(R.id.must_coin_money_tv).substringBefore("≈").toInt()
        tap(dialogWith(R.id.must_double_coin_any).findViewById(R.id.must_double_coin_any))
        val doubled = waitFor("the doubled reward") {
            dialogText(R.id.must_coin_money_tv).substringBefore("≈").toInt().takeIf { it != balance }
        }
        // Doubling pays the same coins again, so the balance rises by caught × 10 once more: from
        // 5000 with 7 caught, it reads 5070.
        assertEquals(balance + caught * 10, doubled)

        val again = Robolectric.buildActivity(StartRedPacketRainActivity::class.java, startIntent).setup().get()
        waitFor("rounds left after one") { again.text(R.id.must_packet_times_tv).takeIf { it == "剩余2次机会" } }
    }

    @Test
    fun rainStartsNoRoundWhenNoneAreLeftAndAVideoAddsOne() {
        clock.now = today(10)
        startToMain()
        // Three server claims of five packets each use up the three daily rounds before the start
        // page loads.
        runBlocking { repeat(3) { assertEquals(200, getApiLib().getCoinByRedPacket(hashMapOf("redPackageCount" to "5")).code) } }

        val start = Robolectric.buildActivity(StartRedPacketRainActivity::class.java).setup().get()
        waitFor("no rounds left") { start.text(R.id.must_packet_times_tv).takeIf { it == "剩余0次机会" } }
        tap(start.findViewById(R.id.must_start_play_any))
        // With no round left, the start tap opens nothing, even after 300 of settling.
        settle(300)
        assertNull(shadowOf(start).nextStartedActivity)

        tap(start.findViewById(R.id.must_play_reward_video_any))
        waitFor("a round from the video") { start.text(R.id.must_packet_times_tv).takeIf { it == "剩余1次机会" } }
    }

    @Test
    fun dailyLotteryFromHomeOpensEachOfNinePacketsOnce() {
        clock.now = today(10)
        val main = startToMain()
        main.tabFragments[0].requireView().findViewById<View>(AppR.id.layout_lottery_packet).performClick()
        val intent = started(main, LotteryRedPacketActivity::class.java)
        val lottery = Robolectric.buildActivity(LotteryRedPacketActivity::class.java, intent).setup().get()
        val packets = listOf(lottery.packet1, lottery.packet2, lottery.packet3, lottery.packet4, lottery.packet5,
            lottery.packet6, lottery.packet7, lottery.packet8, lottery.packet9)
        // Waiting on packet1's drawable means the page has loaded the packets before any tap.
        waitFor("the packets") { lottery.packet1.drawable }

        tap(lottery.packet1)
        waitFor("packet 1 opened") { (!lottery.packet1.isClickable).takeIf { it } }
        // An opened packet stops being clickable, and the first one pays between 50 and 300 coins.
        assertTrue(dialogText(R.id.must_coin_count_tv).toInt() in 50..300)
        // Each "继续开红包" opens the next closed packet; the ninth ends in the final dialog.
        for (next in 1 until 9) {
            tap(dialogWith(R.id.must_receive_any).findViewById(R.id.must_receive_any))
            waitFor("packet ${next + 1} opened") { (!packets[next].isClickable).takeIf { it } }
        }
        assertTrue(packets.none { it.isClickable })
        // Once all nine are open, the server refuses packet 1 again and reports every status as 1.
        assertEquals("这个红包已经拆开了",
            runBlocking { getApiLib().getLotteryPacketCoin(hashMapOf("index" to "1")).msg })
        assertEquals(List(9) { 1 }, runBlocking { getApiLib().getLotteryPacketStatus(hashMapOf()).data.statusList })
    }

    @Test
    fun flipCardPaysAndDoublesAndUsesAChance() {
        clock.now = today(10)
        startToMain()
        val flip = host(FlipRedPacketFragment.newInstance())
        val page = flip.requireView()
        waitFor("chances") { (page.findViewById<TextView>(R.id.must_card_nums).text == "今日剩余次数:3").takeIf { it } }

        tap(page.findViewById(R.id.must_packet_1_iv))
        // Moves the looper clock 1600 ms so the flip finishes before its reward dialog is read.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS)
        val won = waitFor("the flip reward") { dialogText(R.id.must_coin_tv).takeIf { it.startsWith("恭喜获得") } }
        val point = won.removePrefix("恭喜获得").removeSuffix("金币").toInt()
        // A flip pays 100 to 500 coins. The doubling adds the same amount to the balance, and the
        // day's chances drop from 3 to 2.
        assertTrue(point in 100..500)
        val balance = dialogText(R.id.must_gold_balance).removePrefix("金币余额").substringBefore("≈").toInt()
        tap(dialogWith(R.id.must_top_sign).findViewById(R.id.must_top_sign))
        settle()
        val doubled = waitFor("the doubled balance") {
            dialogText(R.id.must_gold_balance).removePrefix("金币余额").substringBefore("≈").toInt().takeIf { it != balance }
        }
        assertEquals(balance + point, doubled)
        assertEquals("今日剩余次数:2", page.findViewById<TextView>(R.id.must_card_nums).text.toString())
    }

    @Test
    fun shakingThePhonePaysAShakeAndItsDouble() {
        clock.now = today(10)
        startToMain()
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The accelerometer is added in host's before step, ahead of the fragment, so the fragment
        // finds a sensor to listen to.
        val shake = host(ShakeFragment.newInstance()) {
            shadowOf(it.getSystemService(Context.SENSOR_SERVICE) as SensorManager).addSensor(accelerometer)
        }
        val page = shake.requireView()
        val left = { page.findViewById<TextView>(R.id.tv_left_time).text.toString() }
        waitFor("shakes left") { left().takeIf { it == "剩余 3 次机会" } }
        val sensors = shadowOf(shake.requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager)

        // A reading of 3, 4, 9.8 leaves isShake false. A reading with 25 on the x axis opens the
        // reward dialog, whose open button is tapped next.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(3f, 4f, 9.8f)).build())
        assertFalse(shake.isShake)
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(25f, 4f, 9.8f)).build())
        tap(dialogWith(R.id.iv_open).findViewById(R.id.iv_open))
        settle()
        val won = waitFor("the shake reward") { dialogText(R.id.tv_gift_des).takeIf { it.startsWith("恭喜获得") } }
        val balance = dialogText(R.id.tv_my_gold).removePrefix("金币余额").substringBefore("≈").toInt()
        tap(dialogWith(R.id.fl_button).findViewById(R.id.fl_button))
        settle()
        val doubled = waitFor("the doubled balance") {
            dialogText(R.id.tv_my_gold).removePrefix("金币余额").substringBefore("≈").toInt().takeIf { it != balance }
        }
        assertEquals(balance + won.removePrefix("恭喜获得").removeSuffix("金币").toInt(), doubled)
        waitFor("shakes left after one") { left().takeIf { it == "剩余 2 次机会" } }
    }

    @Test
    fun carveUpPoolEntryByVideoRaisesTheChanceAndTheDrawPaysTheNextDay() {
        // Tests the carve-up pool. Joining by video pays 100 coins and shows a 20 % chance with
        // four more videos to go. Four more videos make the share certain, and the next day's page
        // shows yesterday's share of 100000.
        clock.now = today(10)
        startToMain()
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), CarvePrizeActivity::class.java)
        val carve = Robolectric.buildActivity(CarvePrizeActivity::class.java, intent).setup().get()
        waitFor("the pool") { carve.findViewById<View>(R.id.tv_not_involved).takeIf { it.isShown } }
        assertEquals("100000", carve.text(R.id.tv_jackpotPoint))

        tap(carve.findViewById(R.id.tv_not_involved))
        settle()
        assertEquals("恭喜获得100金币", dialogText(R.id.tv_gift_des))
        waitFor("the raised chance") { carve.text(R.id.tv_bonus_tips).takeIf { it.contains("20%") } }
        assertTrue(carve.text(R.id.tv_bonus_tips).contains("再看4个视频"))
        assertTrue(carve.text(R.id.tv_lqz).startsWith("冷却中"))

        // Four more videos a minute apart make the share certain; the draw is at midnight.
        repeat(4) {
            // Each call comes a minute after the last on the server's clock.
            clock.now = clock.now.plusMinutes(1)
            assertEquals(200, runBlocking { getApiLib().getCarveUpPointSeeVideo(hashMapOf()).code })
        }
        clock.now = clock.now.plusDays(1)
        val next = Robolectric.buildActivity(CarvePrizeActivity::class.java, intent).setup().get()
        waitFor("yesterday's share") { dialogText(R.id.tv_gift_des).takeIf { it.contains("100000") } }
        // After the page has shown the share, asking for it again answers 400.
        assertEquals(400, runBlocking { getApiLib().getYesterdayWining(hashMapOf()).code })
        next.finish()
    }

    @Test
    fun mealAndSleepAllowancesAreClaimedInTheirWindows() {
        // 12:30 falls in the 11:00-14:00 lunch window. Claiming pays 200, after which only
        // breakfast's make-up claim is offered. At 21:00 the sleep allowance pays 300.
        clock.now = today(12, 30)
        startToMain()
        val lunch = Robolectric.buildActivity(LunchTimeActivity::class.java).setup().get()
        waitFor("the open meal") { lunch.text(R.id.tv_current_must).takeIf { it == "领取午饭补贴" } }
        assertEquals("饭点时间：11:00-14:00", lunch.text(R.id.tv_current_lunch_time_must))
        assertTrue(lunch.text(R.id.tv_next_lunch_must).endsWith("后领取晚饭补贴"))

        tap(lunch.findViewById(R.id.ll_current_must))
        settle()
        assertEquals("恭喜获得200金币", dialogText(R.id.tv_get_gold_must))
        // The list comes back with lunch claimed, so only breakfast's make-up claim is offered.
        waitFor("the make-up claim") { lunch.text(R.id.tv_current_must).takeIf { it == "补签领取早饭补贴" } }

        clock.now = today(21)
        val sleep = Robolectric.buildActivity(SleepTimeActivity::class.java).setup().get()
        waitFor("the sleep allowance") { sleep.text(R.id.tv_next_must).takeIf { it == "领取睡觉补贴" } }
        tap(sleep.findViewById(R.id.ll_next_must))
        waitFor("the sleep reward") { dialogText(R.id.tv_get_gold_must).takeIf { it == "恭喜获得300金币" } }
        tap(dialogWith(R.id.fl_button).findViewById(R.id.fl_button))
        settle()
        // Claimed at 21:00, the next allowance is tomorrow's at 20:00 (the settle above may run a few ticks).
        waitFor("claimed") { sleep.text(R.id.tv_next_must).takeIf { it.matches(Regex("(23:00:00|22:59:5\\d)后领取睡觉补贴")) } }
    }

    @Test
    fun aMealClaimsGoldShowsOnTheMeTabAndItsWithdrawLinkOpensWithdrawing() {
        clock.now = today(12, 30)
        val main = startToMain()
        runBlocking { getApi().receiveRedPacketPoint(hashMapOf()) } // past the 3,000 a withdrawal needs
        val lunch = Robolectric.buildActivity(LunchTimeActivity::class.java).setup().get()
        waitFor("the open meal") { lunch.text(R.id.tv_current_must).takeIf { it == "领取午饭补贴" } }
        tap(lunch.findViewById(R.id.ll_current_must))
        settle()
        val balance = dialogText(R.id.tv_my_gold_must).removePrefix("金币余额").substringBefore("≈").toInt()
        val link = dialogWith(R.id.tv_current_gold_must).findViewById<TextView>(R.id.tv_current_gold_must)
        (link.text as Spanned).getSpans(0, link.length(), ClickableSpan::class.java).single().onClick(link)
        started(lunch, WithDrawActivity::class.java)

        tap(dialogWith(R.id.fl_button).findViewById(R.id.fl_button))
        settle()
        main.selectTab(3)
        val me = main.tabFragments[3]
        waitFor("the Me tab") { me.view?.takeIf { me.isResumed } }
        // The Me tab shows the balance with thousands grouped, so 12345 reads 12,345.
        assertEquals(DecimalFormat("#,###").format(balance), me.requireView().findViewById<TextView>(AppR.id.tv_before_total_income).text.toString())
    }

    @Test
    fun allowancesOutsideTheirWindowsOfferNoClaim() {
        // At 03:00 no meal is open, so the lunch screen counts down to breakfast and hides the
        // claim row. At 18:30 the sleep row has no click listener before 20:00.
        clock.now = today(3)
        startToMain()
        val lunch = Robolectric.buildActivity(LunchTimeActivity::class.java).setup().get()
        waitFor("the wait for breakfast") { lunch.text(R.id.tv_next_lunch_must).takeIf { it == "02:00:00后领取早饭补贴" } }
        assertFalse(lunch.findViewById<View>(R.id.ll_current_must).isShown)

        clock.now = today(18, 30)
        val sleep = Robolectric.buildActivity(SleepTimeActivity::class.java).setup().get()
        waitFor("the countdown to 20:00") { sleep.text(R.id.tv_next_must).takeIf { it == "01:30:00后领取睡觉补贴" } }
        assertFalse(sleep.findViewById<View>(R.id.ll_next_must).hasOnClickListeners())
    }
}
