/*
 * Wraps a CSJSplashAd as a cached ad whose id is the given key; destroy releases its mediation
 * manager, if present.
 */
package app.splash

import ad.loader.CachedAd
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.CSJSplashAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class CsjSplashAdWrapper(
    val splashAd: CSJSplashAd,
    val adKey: String,
    val bidding: Boolean
) : CachedAd {
    override fun getAdId(): String = adKey

    override fun destroy() {
        splashAd.mediationManager?.destroy()
    }
}
