package com.ralterix.android.ad.core.splash

import android.app.Activity
import app.splash.StartSplashAdCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import java.lang.ref.WeakReference

/**
 * Decides whether a splash ad is shown for the given activity: the cold-start launcher shows it
 * itself, any other activity (a return from the background) opens HotSplashAdLauncherActivity.
 */
class SplashAdManager(activity: Activity) {

    val activityRef = WeakReference(activity)

    val stateFlow = MutableStateFlow<SplashState>(SplashState.SplashStateIdle)

    fun start() {
        current = this
        StartSplashAdCoroutine(this).start()
    }

    companion object {
        /** The manager of the splash ad in progress, told when the hot-start splash ends. */
        internal var current: SplashAdManager? = null
    }
}
