/*
 * Gives every app test one StubServer per test class, on the port read from the app's host
 * setting. It stops Koin after each test so the next test's App can start it again. startToMain is
 * the shared way to reach a running MainActivity along the same path AppStartTest walks.
 */
package com.day.walker

import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.nextStarted
import com.jallenia.walke.ui.main.MainActivity
import com.jallenia.walke.ui.splash.SplashActivity
import com.jallenia.walke.ui.splash.SplashLoginActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.server.StubServer
import java.io.File

/**
 * Base of the tests that run the app as Android starts it, against the stand-in server on the port
 * host.properties names. Each test gets a fresh App; Koin, which App starts, is stopped after it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        @JvmStatic
        protected lateinit var server: StubServer

        /** The port of the host setting (assets/host.properties) the app connects to. */
        private val port = Regex("""host=http://127\.0\.0\.1:(\d+)/""")
            .find(File("src/main/assets/host.properties").readText())!!.groupValues[1].toInt()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer()
            server.start(port)
        }

        /**
         * The server is stopped once, after the last test of the class, so all tests in a class
         * share its state.
         */
        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @After
    fun stopApp() {
        // Each test builds a new App that starts Koin; if Koin were left running, the next App's
        // start would find it already started.
        stopKoin()
    }

    /** The start up to MainActivity: tourist registration, then the consent dialog accepted. */
    fun startToMain(): MainActivity {
        // Each activity is built from the intent the previous one started, so the registration has
        // to finish before the splash is built.
        val login = Robolectric.buildActivity(SplashLoginActivity::class.java).setup().get()
        val splash = Robolectric.buildActivity(SplashActivity::class.java, nextStarted(login)).setup().get()
        dialogWith(R.id.tv_allow).findViewById<android.view.View>(R.id.tv_allow).performClick()
        return Robolectric.buildActivity(MainActivity::class.java, nextStarted(splash)).setup().get()
    }
}
