/*
 * Turns AdCallback events into two plain lambdas, each run on the activity's UI thread, with both
 * show failure and close ending in onAdFinished.
 */
package ad.loader

import android.app.Activity

class ActivityAdCallback(
    private val activity: Activity,
    private val onAdShow: () -> Unit,
    private val onAdFinished: () -> Unit
) : AdCallback {
    override fun onAdShowFail(code: Int, message: String?) {
        super.onAdShowFail(code, message)
        activity.runOnUiThread {
            onAdFinished()
        }
    }

    /**
     * No super call here, since onAdClosed has no default body in AdCallback.
     */
    override fun onAdClosed(ad: CachedAd) {
        activity.runOnUiThread {
            onAdFinished()
        }
    }

    override fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        super.onAdShow(ad, width, height)
        activity.runOnUiThread {
            onAdShow()
        }
    }
}
