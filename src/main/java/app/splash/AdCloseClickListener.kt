/*
 * Reports an ad click to the callback, then closes the splash with jump set to true.
 */
package app.splash

import ad.loader.AdCallback
import android.view.View

internal class AdCloseClickListener(
    private val renderCallback: AdCallback,
    private val ad: LocalSplashAd,
    private val close: (Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        renderCallback.onAdClicked(ad)
        close(true)
    }
}
