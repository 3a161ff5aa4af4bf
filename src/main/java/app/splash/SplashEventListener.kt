/*
 * Forwards the SDK's click, close and show events for one displayed splash ad to the caller's
 * AdCallback. On show it also reports the shown ad's eCPM and a showed event.
 */
package app.splash

import com.bytedance.sdk.openadsdk.CSJSplashAd
import ad.loader.AdCallback
import app.report.AdEvent

internal class SplashEventListener(
    private val splashAd: CsjSplashAdWrapper,
    private val callback: AdCallback
) : CSJSplashAd.SplashAdListener {
        override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
            callback.onAdClicked(splashAd)
        }

        override fun onSplashAdClose(csjSplashAd: CSJSplashAd, type: Int) {
            callback.onAdClosed(splashAd)
        }

        override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
            // Reporting happens only when the mediation manager exposes eCPM info for the shown
            // ad. A missing SDK name is reported as an empty string.
            splashAd.splashAd.mediationManager?.showEcpm?.let {
                // The report type follows the wrapper's bidding flag: true reports Splash, false
                // ReSplash.
                val isSplash = if (splashAd.bidding) {
                    AdEvent.SplashType.Splash
                } else {
                    AdEvent.SplashType.ReSplash
                }
                AdEvent.reportEcpm(
                    it.sdkName ?: "",
                    isSplash,
                    AdEvent.parseEcpm(it.ecpm)
                )
                AdEvent.report(
                    splashAd.adKey,
                    AdEvent.AdStatus.AdShowed,
                    it.sdkName ?: "",
                    isSplash,
                    AdEvent.parseEcpm(it.ecpm),
                )
            }

            // Called on every show, whether or not eCPM info existed.
            callback.onAdShow(splashAd, 0, 0)
        }
    }
