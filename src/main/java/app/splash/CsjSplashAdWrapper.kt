package app.splash

import ad.loader.CachedAd
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.CSJSplashAd

/**
 * The wrapper id is the adKey passed in, and destroy releases the mediation manager when one is
 * present.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class CsjSplashAdWrapper(
    private val splashAd: CSJSplashAd,
    private val adKey: String,
    private val bidding: Boolean
) : CachedAd {
    override val adId: String?
        get() = adKey

    override fun destroy() {
        splashAd.mediationManager?.destroy()
    }
}
