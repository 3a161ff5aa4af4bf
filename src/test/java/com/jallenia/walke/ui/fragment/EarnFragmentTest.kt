/*
 * Runs the earn tab under Robolectric against a stub server that is restarted on a clock the test
 * controls, so the sport task timers can expire without real waiting. Both tests reach the tab
 * through earnTab, which selects tab 1 and waits for the sport list to fill, and find list entries
 * with row by their visible text. The sport test starts the jogging task, moves the server clock
 * and the main looper past ten minutes, then claims the reward and checks the count locally and
 * after a refetch. The invite test copies a first user's code, drops that user so a second tourist
 * signs in, and then submits the second user's own code, an unknown code and the first user's
 * code.
 */
package com.jallenia.walke.ui.fragment

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cache.UserInfoCache
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.nextStarted
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.ui.splash.SplashActivity
import com.jallenia.walke.ui.splash.SplashLoginActivity
import org.robolectric.Robolectric
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.server.StubServer
import java.io.File
import java.nio.file.Path
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.util.Random
import java.util.concurrent.TimeUnit

/** The earn tab (tab 1): sport clock-in tasks and the invite-code newbie task (the code copied in the Me tab). */
class EarnFragmentTest : AppTest() {

    /** The stand-in server's clock, which the sport timers run on; [advance] moves it on. */
    class MovableClock(private var now: Instant = Instant.now()) : Clock() {
        /**
         * withZone returns this rather than a new clock, so every reader shares the one mutable
         * instant.
         */
        override fun getZone(): ZoneId = ZoneId.systemDefault()
        override fun withZone(zone: ZoneId): Clock = this
        override fun instant(): Instant = now
        /**
         * instant() reads now on every call, so after advance each later reading by the server
         * sees the moved time.
         */
        fun advance(by: Duration) {
            now = now.plus(by)
        }
    }

    /**
     * JUnit builds a new test instance for each test, so each test's clock starts at the real
     * current instant.
     */
    private val clock = MovableClock()

    @Before
    fun restartServerOnClock() {
        // The port comes from the app's host asset, so the restarted server listens where the app
        // sends its requests; if the asset has no line of this form, the !! throws before any test
        // runs.
        val port = Regex("""host=http://127\.0\.0\.1:(\d+)/""")
            .find(File("src/main/assets/host.properties").readText())!!.groupValues[1].toInt()
        // The server that AppTest started is stopped first, because the new one binds the same
        // port.
        server.stop()
        // The fixed seed makes the server's random choices repeat from run to run.
        server = StubServer(StubServer.DEFAULT_REQUEST_KEY, Path.of("stubs", "server", "data"), clock, Random(7))
        server.start(port)
    }

    private fun earnTab(main: MainActivity = startToMain()): EarnFragment {
        main.selectTab(1)
        val earn = main.tabFragments[1] as EarnFragment
        // The block gives null until the sport list has at least one child.
        waitFor("the sport tasks") { earn.getBinding().dayTaskList.takeIf { it.childCount > 0 } }
        settle()
        return earn
    }

    /**
     * Only children attached to the list are searched, and first throws if no visible row contains
     * name.
     */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { name in visibleTexts(it) }

    @Test
    fun sportTaskStartsThenPaysOnceItsTimeIsUp() {
        val earn = earnTab()
        val list = earn.getBinding().dayTaskList
        // Tapping the row's gold button starts the jogging timer, and the row should then show a
        // countdown such as 09:59.
        row(list, "慢跑").findViewById<View>(R.id.tv_item_earn_gold2_task).performClick()
        settle()
        assertTrue(visibleTexts(row(list, "慢跑")).any { Regex("""0\d:\d\d""").matches(it) })

        // The server clock moves ten minutes and the main looper idles 620 seconds, so the app's
        // own countdown also runs out, with 20 seconds to spare.
        clock.advance(Duration.ofMinutes(10))
        ShadowLooper.idleMainLooper(620, TimeUnit.SECONDS)
        val claim = row(list, "慢跑")
        assertTrue("立即领取" in visibleTexts(claim))
        claim.findViewById<View>(R.id.tv_item_earn_gold2_task).performClick()
        settle()
        waitFor("the claim") { "(1/3)".takeIf { it in visibleTexts(row(list, "慢跑")) } }

        // The refetch shows that the server recorded the claim and that the row did not just
        // change locally.
        earn.presenter.getEarnGoldData()
        waitFor("the server's count") { "(1/3)".takeIf { it in visibleTexts(row(list, "慢跑")) } }
    }

    @Test
    fun inviteCodeOfAnotherUserPaysAndOwnOrUnknownIsRefused() {
        val inviter = startToMain()
        inviter.selectTab(3)
        settle()
        (inviter.tabFragments[3] as MyFragment).requireView().findViewById<View>(R.id.tv_copy).performClick()
        val clipboard = inviter.getSystemService(ClipboardManager::class.java)
        val inviterCode = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertEquals(UserInfoCache.getUserInfo(inviter).inviteCode, inviterCode)
        // The stored user and the in-memory user are both cleared, so the next login makes a new
        // tourist instead of reusing the first user.
        inviter.getSharedPreferences("user_info_bean_json", 0).edit().clear().commit()
        UserInfoCache.userBean = null

        // A second tourist on the same device: consent was given, so the splash goes straight on.
        val login = Robolectric.buildActivity(SplashLoginActivity::class.java).setup().get()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, nextStarted(login)).setup().get()
        val earn = earnTab(Robolectric.buildActivity(MainActivity::class.java, nextStarted(splash)).setup().get())
        // This is read after the second login, so it is the second user's code and differs from
        // inviterCode.
        val ownCode = UserInfoCache.getUserInfo(earn.requireContext()).inviteCode
        val list = earn.getBinding().newTaskList
        row(list, "邀请码").findViewById<View>(R.id.but_earn_gold_ok).performClick()
        val dialog = dialogWith(R.id.et_code)
        fun submit(code: String) {
            dialog.findViewById<EditText>(R.id.et_code).setText(code)
            dialog.findViewById<View>(R.id.rl_submit).performClick()
            settle(2100) // the submit button takes one tap per 2 s of real time
        }
        // The own code and the unknown code are each refused with a toast, and the dialog stays
        // open for another try.
        submit(ownCode)
        assertEquals("不能填自己的邀请码", ShadowToast.getTextOfLatestToast())
        submit("NOPE00")
        assertEquals("邀请码不存在", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // The first user's code is accepted: the dialog closes and the invite task leaves the
        // newbie list.
        submit(inviterCode)
        assertFalse(dialog.isShowing)
        assertFalse("邀请码" in visibleTexts(list))
    }
}
