/*
 * Decides whether a splash ad may start and updates the manager's shared state flow. It blocks
 * when the held activity is gone, or when a non-launcher activity is refused a splash by the local
 * cache. Otherwise it sets Loading, and unless the launcher activity is current it opens the hot
 * splash activity.
 */
package app.splash

import android.content.Intent
import com.jallenia.walke.ui.splash.FrontActivity as HotSplashAdLauncherActivity
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity as SplashActivity
import com.ralterix.android.ad.core.splash.SplashAdManager
import com.ralterix.android.ad.core.splash.SplashState
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import app.logging3.Logger as AdLogger

internal class StartSplashAdCoroutine(private val manager: SplashAdManager) {

    fun start() {
        val activity = manager.activityRef.get()
        val splashStateFlow = manager.stateFlow

        if (activity == null) {
            splashStateFlow.value = SplashState.SplashStateBlocked
            return
        }

        // A SplashActivity skips the cache check, so with a live SplashActivity the state always
        // moves to Loading.
        if (activity !is SplashActivity && !AdLocalCache.canShowSplashAd()) {
            splashStateFlow.value = SplashState.SplashStateBlocked
            return
        }

        splashStateFlow.value = SplashState.SplashStateLoading

        val coldLaunched = manager.activityRef.get() is SplashActivity
        AdLogger.info(
            "CJAdSdk.AdLoad.Splash",
            "SplashAdManager start to loadSplashAd , coldLaunch $coldLaunched , from activity ${activity.javaClass.name}"
        )

        // When the launcher activity is current, nothing more is started here.
        if (coldLaunched) {
            return
        }

        val intent = Intent(activity, HotSplashAdLauncherActivity::class.java)
        // Opens the hot splash activity in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }
}
