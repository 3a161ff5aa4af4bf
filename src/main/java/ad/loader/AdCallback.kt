/*
 * Declares the events a rendered ad reports. Every event except onAdClosed has a default body that
 * only logs, so implementers must handle closing and may override the rest. The companion writes
 * the same log lines with the ad id added, for code that logs without implementing AdCallback.
 */
package ad.loader

import androidx.annotation.RestrictTo
import app.logging3.Logger as AdLogs

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface AdCallback {

    fun onAdShow(ad: CachedAd, width: Int, height: Int) {
        AdLogs.logd("AdCallback onAdShow width $width , height $height")
    }

    fun onAdClicked(ad: CachedAd) {
        AdLogs.logd("AdCallback onAdClicked ")
    }

    fun onAdClosed(ad: CachedAd)

    fun onAdShowFail(code: Int, message: String?) {
        AdLogs.logd("AdCallback onAdShowFail code $code, message $message")
    }

    companion object {
        fun logShow(ad: CachedAd, width: Int, height: Int) {
            AdLogs.logd("AdCallback onAdShow ${ad.getAdId()} width $width , height $height")
        }

        fun logShowFail(code: Int, message: String?) {
            AdLogs.logd("AdCallback onAdShowFail code $code, message $message")
        }

        fun logClicked(ad: CachedAd) {
            AdLogs.logd("AdCallback onAdClicked ${ad.getAdId()}")
        }
    }


}
