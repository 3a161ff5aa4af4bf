/*
 * Renders a loaded splash ad into a container. It wires the ad's SDK event listener to the
 * caller's callback, then makes the ad's own view the container's only child.
 */
package app.splash

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.RestrictTo
import ad.loader.AdCallback
import ad.loader.AdRenderer
import ad.loader.CachedAd
import com.ralterix.android.ad.util.adjustLayout

@RestrictTo(RestrictTo.Scope.LIBRARY)
class SplashAdBinder(adContainer: FrameLayout) : AdRenderer {

    private val adContainer: ViewGroup = adContainer

    /**
     * The cast throws ClassCastException for any other CachedAd type. When the SDK gives no splash
     * view, only the listener is set and the container is left as it was.
     */
    override fun render(ad: CachedAd, callback: AdCallback) {
        val splashAd: CsjSplashAdWrapper = ad as CsjSplashAdWrapper
        splashAd.splashAd.setSplashAdListener(
            SplashEventListener(splashAd, callback)
        )
        splashAd.splashAd.splashView?.let {
            it.adjustLayout()
            adContainer.removeAllViews()
            adContainer.addView(it)
        }
    }
}
