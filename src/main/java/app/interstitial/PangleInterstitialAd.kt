/*
 * Holds a loaded Pangle full-screen video ad with its display mode and load request id, and frees
 * its mediation resources when destroyed.
 */
package app.interstitial

import ad.loader.CachedAd
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class PangleInterstitialAd(
    public val ad: TTFullScreenVideoAd,
    public val fullScreen: Boolean,
    public val requestId: String,
) : CachedAd {
    /**
     * The load-time UUID serves as the ad id, so cache lookups match the ids used in event
     * reports.
     */
    override fun getAdId(): String = requestId

    override fun destroy() {
        ad.mediationManager?.destroy()
    }
}
