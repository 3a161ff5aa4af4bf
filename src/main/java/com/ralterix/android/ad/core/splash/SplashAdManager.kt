/*
 * start registers the manager as current and runs StartSplashAdCoroutine with it; callers read
 * stateFlow right after start() to see what was decided. startHotLaunchSplash loads one ad. When
 * that ad ends, it marks the current manager finished, clears current and calls onDone. current is
 * a single static slot, so a newer start() replaces the manager that will be told.
 */
package com.ralterix.android.ad.core.splash

import ad.loader.AdLoaders
import android.app.Activity
import android.widget.FrameLayout
import app.splash.StartSplashAdCoroutine
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.ref.WeakReference

/**
 * Decides whether a splash ad is shown for the given activity: the cold-start launcher shows it
 * itself, any other activity (a return from the background) opens the hot-start splash screen
 * (FrontActivity).
 */
class SplashAdManager(activity: Activity) {

    /**
     * Weak, so a pending splash never keeps the activity alive.
     */
    val activityRef = WeakReference(activity)

    /**
     * Starts at SplashStateIdle. The launcher treats anything but SplashStateLoading as no splash.
     */
    val stateFlow = MutableStateFlow<SplashState>(SplashState.SplashStateIdle)

    fun start() {
        // Set before the coroutine runs, so a hot-start splash that ends can always find this
        // manager.
        current = this
        StartSplashAdCoroutine(this).start()
    }

    companion object {
        /** The manager of the splash ad in progress, told when the hot-start splash ends. */
        internal var current: SplashAdManager? = null

        /**
         * The hot-start splash: one splash ad into container; when it ends, the time is kept for
         * the interval between splash ads, the manager in progress is finished, then onDone runs.
         */
        fun startHotLaunchSplash(activity: Activity, container: FrameLayout, onDone: () -> Unit) {
            // Counted before loading, so a load that fails still counts.
            AdLocalCache.splashCount++
            AdLoaders.loadSplashAd(activity, container, false, {}, { AdLocalCache.splashShown = true }) {
                AdLocalCache.lastSplashTime = System.currentTimeMillis()
                // If no manager is in progress, only onDone runs.
                current?.stateFlow?.value = SplashState.SplashStateFinished
                current = null
                onDone()
            }
        }
    }
}
