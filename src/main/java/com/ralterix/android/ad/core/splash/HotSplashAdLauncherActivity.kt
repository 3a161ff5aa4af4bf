package com.ralterix.android.ad.core.splash

import ad.loader.AdLoaders
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.splash.SplashView
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdLocalCache

/**
 * The splash screen shown when the app comes back from the background: one splash ad over the
 * app's splash view, then it closes and the app is where it was.
 */
class HotSplashAdLauncherActivity : AppCompatActivity() {

    private lateinit var splashView: SplashView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashView = AdCore.config.splashView
        setContentView(splashView.createView(this))
        splashView.release()
        AdLoaders.loadSplashAd(this, splashView.container, false, {}, { splashView.show() }, ::onSplashAdFinished)
    }

    private fun onSplashAdFinished() {
        splashView.show()
        AdLocalCache.lastSplashTime = System.currentTimeMillis()
        SplashAdManager.current?.stateFlow?.value = SplashState.SplashStateFinished
        SplashAdManager.current = null
        finish()
    }

    /** The splash ad ends by itself or by its skip button; back does not leave it. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
    }
}
