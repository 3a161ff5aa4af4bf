/*
 * Bridges ad events to two lambdas on the activity's UI thread: a shown ad is logged and then runs
 * onSuccess, and a closed ad runs onFailure. Show failures and clicks are only logged.
 */
package ad.loader

import android.app.Activity

class FeedAdListener2(
    private val activity: Activity,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) : AdCallback {

    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        // The width and height received are not passed on; the show is logged with 0 and 0.
        AdCallback.logShow(ad, 0, 0)
        activity.runOnUiThread {
            onSuccess()
        }
    }

    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.logShowFail(code, message)
    }

    override fun onAdClicked(ad: CachedAd) {
        AdCallback.logClicked(ad)
    }

    override fun onAdClosed(ad: CachedAd) {
        activity.runOnUiThread {
            onFailure()
        }
    }
}
