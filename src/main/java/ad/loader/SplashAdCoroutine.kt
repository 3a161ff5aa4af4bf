/*
 * Loads a splash ad with loader and routes the outcome. Success hands the ad to onLoaded and then
 * to binder, which renders it with action. Any error calls onFailure without passing on the code.
 */
package ad.loader

import android.app.Activity
import app.splash.CsjSplashAdWrapper as AdLoaded
import app.splash.SplashAdBinder

internal class SplashAdCoroutine(
    private val loader: SplashAdLoader,
    private val activity: Activity,
    private val onLoaded: (AdLoaded) -> Unit,
    private val binder: SplashAdBinder,
    private val action: AdCallback,
    private val onFailure: () -> Unit,
) {
    suspend fun run() {
        when (val result = loader.loadSplashAd(activity)) {
            is AdResult.AdSuccess -> {
                // Throws if the loaded ad is not an AdLoaded.
                val ad = result.ad as AdLoaded
                onLoaded.invoke(ad)
                binder.render(ad, action)
            }

            is AdResult.AdError2 -> {
                onFailure()
            }
        }
    }
}
