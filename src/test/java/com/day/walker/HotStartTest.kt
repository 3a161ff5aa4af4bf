/*
 * Brings the app to MainActivity with androidx.startup running, then sends it to the background
 * and back twice. Each time it moves AdLocalCache.lastSplashTime back so the app sees time passing
 * away from it. An absence of 5 s must start nothing, while one of 31 s must start FrontActivity;
 * its splash ad shows and then finishes on its own, and MainActivity stays. The test assigns the
 * shared controller main before leaveAndReturn or useTime read it.
 */
package com.day.walker

import android.content.Context
import android.view.View
import androidx.startup.InitializationProvider
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.nextStarted
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.ui.splash.FrontActivity
import com.jallenia.walke.ui.splash.SplashActivity
import com.jallenia.walke.ui.splash.SplashLoginActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The hot start: back from the background, the app shows a splash ad, at most once in 30 s. */
class HotStartTest : AppTest() {

    /**
     * Reads the accumulated use time from the same preferences key the app writes.
     */
    private fun useTime() = main.get().getSharedPreferences("total_use_time", Context.MODE_PRIVATE).getLong("total_use_time", 0)

    private lateinit var main: ActivityController<MainActivity>

    /**
     * The user leaves the app, then comes back to MainActivity; the splash interval, which counts
     * wall-clock time, sees them away for the given seconds.
     */
    private fun leaveAndReturn(seconds: Long) {
        // Stopping main, the only activity still started, is what puts the app in the background.
        main.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Moving the last splash time back by seconds makes the app see that long since it; 31
        // puts it past the 30 s interval, while 5 does not.
        AdLocalCache.lastSplashTime -= seconds * 1000
        main.restart().resume()
    }

    @Test
    fun comingBackFromTheBackgroundShowsTheHotSplashOnceItsIntervalHasPassed() {
        // Robolectric creates no content providers; Android creates the manifest's before the app.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.day.walker.androidx-startup")
        // Controllers rather than activities are kept, so login and splash can be destroyed below.
        val login = Robolectric.buildActivity(SplashLoginActivity::class.java).setup()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, nextStarted(login.get())).setup()
        dialogWith(R.id.tv_allow).findViewById<View>(R.id.tv_allow).performClick()
        main = Robolectric.buildActivity(MainActivity::class.java, nextStarted(splash.get())).setup()
        // Login and splash are destroyed so that stopping main leaves no other started activity
        // behind.
        login.pause().stop().destroy()
        splash.pause().stop().destroy()
        settle()

        leaveAndReturn(5)
        assertNull("no splash within 30 s of the last", shadowOf(main.get()).nextStartedActivity)
        // The use time is read between the two trips, so the second trip's save can be compared
        // against it.
        val saved = useTime()
        settle()
        leaveAndReturn(31)
        assertTrue("use time saved in the background grows", useTime() > saved)

        // The hot splash is started from main itself, and nextStarted takes that intent.
        val hot = nextStarted(main.get())
        assertEquals(FrontActivity::class.java.name, hot.component!!.className)
        val front = Robolectric.buildActivity(FrontActivity::class.java, hot).setup().get()
        val container = front.binding.splashAdContainer
        waitFor("the hot splash ad") { container.takeIf { "广告" in visibleTexts(it) } }
        StartRun.report("hot_splash", front.window.decorView)
        // FrontActivity finishes by itself after the ad, and MainActivity must still be running
        // under it.
        waitFor("the hot splash to end") { front.takeIf { it.isFinishing } }
        assertFalse(main.get().isFinishing)
    }
}
