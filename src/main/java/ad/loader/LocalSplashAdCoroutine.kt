/*
 * Loads one splash ad for the activity and passes it to onLoaded. It then renders the ad into the
 * SplashAdView, whose events go to the SplashAdListener; a load error calls onFailure.
 */
package ad.loader

import android.app.Activity
import app.splash.LocalSplashAd
import app.splash.LocalSplashAdLoader
import app.splash.SplashAdView

internal class LocalSplashAdCoroutine(
    private val loader: LocalSplashAdLoader,
    private val activity: Activity,
    private val onLoaded: (LocalSplashAd) -> Unit,
    private val renderer: SplashAdView,
    private val listener: SplashAdListener,
    private val onFailure: () -> Unit
) {

    suspend fun loadAndRender() {
        when (val result = loader.loadSplashAd(activity)) {
            is AdResult.AdSuccess -> {
                val ad = result.ad as LocalSplashAd
                // onLoaded is called before render, so the caller holds the ad before the view
                // receives it.
                onLoaded(ad)
                renderer.render(ad, listener)
            }
            is AdResult.AdError2 -> onFailure()
        }
    }
}
