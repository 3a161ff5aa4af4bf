/*
 * Shows a loaded Pangle interstitial in the given activity by attaching an InteractionListener and
 * starting playback, or reports it closed right away when mediation says it is not ready.
 */
package app.interstitial

import ad.loader.AdCallback
import ad.loader.AdRenderer
import ad.loader.CachedAd
import android.app.Activity
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
class InterstitialShower(val activity: Activity): AdRenderer {

    override fun render(ad: CachedAd, callback: AdCallback) {
        // Any CachedAd other than PangleInterstitialAd fails here with a ClassCastException.
        ad as PangleInterstitialAd
        val ttFullScreenVideoAd = ad.ad
        if (ttFullScreenVideoAd.mediationManager.isReady) {
            ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(
                InteractionListener(ttFullScreenVideoAd, this, callback, ad)
            )
            ttFullScreenVideoAd.showFullScreenVideoAd(activity)
        } else {
            // Closing at once lets the caller continue instead of waiting for events that never
            // come.
            callback.onAdClosed(ad)
        }

    }
}
