/*
 * Drives two runs of the app's start under Robolectric, building each activity from the Intent the
 * previous one started, so the chain follows what Android would launch. The first run goes through
 * tourist registration and the consent dialog. It then visits every MainActivity tab, reporting
 * each screen and checking its target and title. The second run refuses the permission prompt and
 * continues through the privacy dialog's agree button instead. Both runs rely on AppTest for the
 * server and for stopping Koin between tests.
 */
package com.day.walker

import cache.UserInfoCache
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.nextStarted
import com.day.walker.StartRun.report
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.waitFor
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.ui.splash.SplashActivity
import com.jallenia.walke.ui.splash.SplashLoginActivity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * The start as Android runs it: App, the tourist registration, the splash with its consent dialog,
 * then MainActivity and each of its tabs. It prints what every screen shows and saves a PNG of it
 * under target/screens (the README's start command).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {

    @Test
    fun startsThroughRegistrationAndConsentToEachTab() {
        // setup() takes the activity through create, start and resume; the token checked below
        // must already be saved when nextStarted returns the SplashActivity intent.
        val login = Robolectric.buildActivity(SplashLoginActivity::class.java).setup().get()
        report("splash_login", login.window.decorView)
        val toSplash = nextStarted(login)
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)
        assertTrue(UserInfoCache.getToken(login).isNotEmpty())

        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        // The consent dialog is looked up by its allow button's id, which tells it apart from any
        // other dialog on screen.
        val consent = dialogWith(R.id.tv_allow)
        report("consent", consent.window!!.decorView)
        consent.findViewById<android.view.View>(R.id.tv_allow).performClick()
        val toMain = nextStarted(splash)
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // Each tab is selected in turn and waited for until its fragment is resumed with a view,
        // so the report captures that tab and not the one before it.
        for (index in main.tabFragments.indices) {
            main.selectTab(index)
            val fragment = main.tabFragments[index]
            val page = waitFor("tab $index") { fragment.view?.takeIf { fragment.isResumed } }
            // The tab switch shows an interstitial placeholder for 3 s; let it close first.
            settle()
            report("tab_${index}_${main.tabTitles[index]}", main.window.decorView, page)
        }
        // The titles are checked after the loop, so a wrong title still leaves every tab's PNG
        // saved first.
        assertEquals(listOf("计步", "娱乐", "幸运转盘", "我的"), main.tabTitles)
    }

    @Test
    fun refusingThePermissionPromptOffersThePrivacyDialogWhoseAgreeContinues() {
        val login = Robolectric.buildActivity(SplashLoginActivity::class.java).setup().get()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, nextStarted(login)).setup().get()
        // tv_close belongs to the permission prompt; closing it is the refusal that brings up the
        // privacy dialog.
        dialogWith(R.id.tv_close).findViewById<android.view.View>(R.id.tv_close).performClick()

        val privacy = dialogWith(R.id.tv_not_allow)
        // Shown without the exit prompt, its refuse button leaves the app.
        assertEquals("退出", privacy.findViewById<TextView>(R.id.tv_not_allow).text.toString())
        // Agreeing here continues the start the same way the consent dialog's allow does, and the
        // run ends in MainActivity.
        privacy.findViewById<android.view.View>(R.id.tv_allow).performClick()
        settle()
        assertEquals(MainActivity::class.java.name, nextStarted(splash).component!!.className)
    }
}
