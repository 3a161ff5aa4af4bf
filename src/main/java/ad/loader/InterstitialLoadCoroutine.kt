/*
 * Interstitial version of the feed load flow. On success the result is cast to
 * PangleInterstitialAd, passed to renderCallback, and then rendered with the listener. AdError2
 * runs failCallback, and other results are ignored.
 */
package ad.loader

import android.app.Activity
import app.interstitial.InterstitialShower
import app.interstitial.PangleInterstitialAd
import app.interstitial.PangleInterstitialLoader

internal suspend fun loadAndRenderInterstitialAd(
    splashAdLoader: PangleInterstitialLoader,
    activity: Activity,
    renderCallback: (ad: PangleInterstitialAd) -> Unit,
    renderer: InterstitialShower,
    listener: FeedAdListener2,
    failCallback: () -> Unit
) {
    when (val result = splashAdLoader.loadSplashAd(activity)) {
        is AdResult.AdSuccess -> {
            val feedAd = result.ad as PangleInterstitialAd
            renderCallback.invoke(feedAd)
            // Rendering comes after renderCallback, so the caller already holds the ad when
            // rendering starts.
            renderer.render(feedAd, listener)
        }

        is AdResult.AdError2 -> failCallback.invoke()
        else -> Unit
    }
}
