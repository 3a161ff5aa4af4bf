/*
 * Runs the same load-then-show sequence for an interstitial. loadSplashAd suspends until a result
 * arrives, and a LocalInsertAd goes to onLoaded and then to the launcher with a SimpleAdListener.
 * Any AdError2 calls onFailure without its code.
 */
package ad.loader

import android.app.Activity
import app.interstitial.LocalInsertAd
import app.interstitial.LocalInsertAdLauncher
import app.interstitial.LocalInterstitialLoader

class LocalInterstitialAdCoroutine(
    private val loader: LocalInterstitialLoader,
    private val activity: Activity,
    private val onLoaded: (LocalInsertAd) -> Unit,
    private val launcher: LocalInsertAdLauncher,
    private val listener: SimpleAdListener,
    private val onFailure: () -> Unit
) {

    suspend fun loadAndShow() {
        // Binding the result in the when subject smart-casts it in each branch.
        when (val result = loader.loadSplashAd(activity)) {
            is AdResult.AdSuccess -> {
                val ad = result.ad as LocalInsertAd
                onLoaded(ad)
                launcher.render(ad, listener)
            }
            is AdResult.AdError2 -> onFailure()
        }
    }
}
