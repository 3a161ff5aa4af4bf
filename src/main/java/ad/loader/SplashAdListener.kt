/*
 * Reports the splash outcome on the activity's UI thread. A shown ad is logged and runs onSuccess,
 * while both a show failure and a close run failure. As a result, failure can follow an earlier
 * onSuccess for the same ad.
 */
package ad.loader

import android.app.Activity

class SplashAdListener(
    private val activity: Activity,
    private val onSuccess: () -> Unit,
    private val failure: () -> Unit
) : AdCallback {

    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        AdCallback.logShow(ad, 0, 0)
        activity.runOnUiThread {
            onSuccess()
        }
    }

    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.logShowFail(code, message)
        activity.runOnUiThread {
            failure()
        }
    }

    override fun onAdClicked(ad: CachedAd) {
        AdCallback.logClicked(ad)
    }

    override fun onAdClosed(ad: CachedAd) {
        activity.runOnUiThread {
            failure()
        }
    }
}
