/*
 * onCreate puts the configured splash view on screen and starts collecting the launcher state. On
 * Idle it either continues at once, when consent is stored, or moves to Ready. Both dialogs
 * continue through onPrivacyAgreed, which moves to Loading, starts the SDK and calls showNextAd.
 * Each showNextAd asks a new SplashAdManager whether a splash may run. It then either loads one ad
 * into splashView.container or jumps to Completed. The state lives in a ViewModel, so a recreated
 * launcher carries on from where it was.
 */
package com.ralterix.android.ad.core.splash

import ad.loader.AdLoadCallback
import ad.loader.AdLoaders
import ad.loader.CachedAd
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.logging3.Logger
import app.splash.SplashView
import app.splash.collectFlow
import app.ui.actions.LuckFragmentAction
import com.ralterix.android.ad.core.AdCore
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import launcher.SplashAdHolder
import launcher.SplashLoadCallback

/**
 * The launcher screen. It shows the app's splash view, asks for the privacy consent the first
 * time (State.Ready: the app's loadAd dialog, then its showAd dialog if refused), starts the ad
 * SDK, shows getSplashType() splash ads one after the other, then opens getMainIntent()
 * (State.Completed).
 */
abstract class SplashAdLauncherActivity : AppCompatActivity() {

    /** The screen the app goes on to after the splash. */
    abstract fun getMainIntent(): Intent

    /** How many splash ads a cold start shows in a row. */
    abstract fun getSplashType(): Int

    /** Shows the app's privacy dialog; the callback is a SplashLoadCallback. */
    abstract fun loadAd(callback: AdLoadCallback)

    /** Shows the app's second privacy dialog, the one with the exit; the callback is a SplashAdHolder. */
    abstract fun showAd(callback: AdLoadCallback)

    /** The splash ads loaded for the current turn, released when it ends. */
    internal val loadedAds = mutableListOf<CachedAd>()

    /**
     * finishCount is compared with getSplashType() in showNextAd; the ads end once it reaches that
     * number.
     */
    private val loadState = LoadState()

    /**
     * Scoped to this activity through ViewModelProvider, so its flow keeps its state across a
     * recreation.
     */
    private val launcherViewModel by lazy { ViewModelProvider(this)[SplashLauncherViewModel::class.java] }

    lateinit var splashView: SplashView
        private set

    /** How far the splash ads have got. */
    class LoadState {
        var finishCount = 0
    }

    fun getLoadState(): LoadState = loadState

    fun viewModel(): SplashLauncherViewModel = launcherViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs AdCore.init to have run. Otherwise reading config throws.
        splashView = AdCore.config.splashView
        setContentView(splashView.createView(this))
        // Starts the loading bar; show() stops it once an ad is on screen.
        splashView.release()
        collectFlow()
        // Acts only on Idle, so a recreated launcher whose flow has already moved on does not
        // repeat the consent check.
        if (launcherViewModel.flow.value == AdCore.State.Idle) {
            if (AdLocalCache.isPrivacyAgree()) {
                onPrivacyAgreed()
            } else {
                launcherViewModel.flow.value = AdCore.State.Ready
            }
        }
    }

    fun showPrivacyDialog(callback: AdLoadCallback) {
        // The app's dialog gets a callback that carries onPrivacyAgreed as the step that continues
        // the launch.
        loadAd(SplashLoadCallback(callback, ::onPrivacyAgreed))
    }

    fun showExitDialog(callback: AdLoadCallback) {
        // Same as showPrivacyDialog, but through the exit dialog, with a SplashAdHolder around the
        // callback.
        showAd(SplashAdHolder(callback, ::onPrivacyAgreed))
    }

    private fun onPrivacyAgreed() {
        // Loading is set before the SDK starts and before the first ad is requested.
        launcherViewModel.flow.value = AdCore.State.Loading
        AdCore.startSdk()
        showNextAd()
    }

    /**
     * Shows the next splash ad, or, once getSplashType() ads have ended (or none may be shown),
     * moves on to Completed.
     */
    fun showNextAd() {
        // With getSplashType() returning 2, counts 0 and 1 each load an ad and count 2 completes.
        // A value of 0 completes at once.
        if (loadState.finishCount >= getSplashType()) {
            launcherViewModel.flow.value = AdCore.State.Completed
            return
        }
        val manager = SplashAdManager(this)
        manager.start()
        // The state is read right after start(). Anything other than SplashStateLoading means no
        // splash is shown this time, and the launch moves on.
        if (manager.stateFlow.value != SplashState.SplashStateLoading) {
            launcherViewModel.flow.value = AdCore.State.Completed
            return
        }
        Logger.debug("CJAdSdk.AdLoad.Splash", "splash ad ${loadState.finishCount + 1} of ${getSplashType()}")
        AdLoaders.loadSplashAd(
            this,
            splashView.container,
            true,
            { loadedAds.add(it) },
            { splashView.show() },
            {
                // Records when the splash ended, in the same field the hot-start splash writes.
                AdLocalCache.lastSplashTime = System.currentTimeMillis()
                LuckFragmentAction(2, this).invoke()
            }
        )
    }

    fun navigateToMain() {
        // The main screen starts, then this one finishes, so back from the main screen does not
        // return to the launcher.
        splashView.show()
        startActivity(getMainIntent())
        finish()
    }

    companion object {
        @JvmStatic
        fun showNextAd(activity: SplashAdLauncherActivity) {
            // A static entry point for Java callers, forwarding to the instance method.
            activity.showNextAd()
        }
    }
}
