/*
 * Receives the CSJ SDK's outcome for one splash load and turns it into the AdResult that resumes
 * SplashAdLoader's suspended call. Load and render failures resume with error code -6. A
 * successful render resumes with the wrapped ad, unless the local config cache reports a blacklist
 * hit. Reported events carry the request id and a Splash or ReSplash type taken from the loader's
 * isSplash flag.
 */
package app.splash

import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import ad.loader.AdResult
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import app.logging3.Logger as AdLogger
import app.report.AdEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SplashLoadCallback(
    private val requestId: String,
    private val loader: SplashAdLoader,
    private val continuation: Continuation<AdResult>
) : TTAdNative.CSJSplashAdListener {
    /**
     * A load failure is logged and reported with the SDK error code as text before resuming with
     * -6.
     */
    override fun onSplashLoadFail(error: CSJAdError) {
        AdLogger.error(
            "CJAdSdk.AdLoad.Splash",
            "SplashAd load failed , requestId $requestId, code ${error.code}, message, ${error.msg}"
        )
        AdEvent.report(
            requestId,
            AdEvent.AdStatus.AdError,
            type = if (loader.isSplash) {
                AdEvent.SplashType.Splash
            } else {
                AdEvent.SplashType.ReSplash
            },
            errorCode = error.code.toString()
        )
        continuation.resume(AdResult.AdError2(-6, error.msg))
    }

    /**
     * Only logs. The continuation stays suspended until a render callback or a failure arrives.
     */
    override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
        AdLogger.info("CJAdSdk.AdLoad.Splash", "SplashAd load success, requestId $requestId")
    }

    /**
     * A render failure is logged, then resumes with error code -6.
     */
    override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, error: CSJAdError) {
        AdLogger.error(
            "CJAdSdk.AdLoad",
            "SplashAd render failed , requestId $requestId, code ${error.code}, message, ${error.msg}"
        )
        continuation.resume(AdResult.AdError2(-6, error.msg))
    }

    override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
        // The blacklist check runs after rendering, so a rendered ad is dropped and the caller
        // gets -6 with a fixed message.
        if (AdConfigCache.isBlack()) {
            AdLogger.error("CJAdSdk.AdLoad.Splash", "SplashAd in black list , requestId $requestId")
            continuation.resume(AdResult.AdError2(-6, "黑名单命中"))
            return
        }
        AdLogger.info("CJAdSdk.AdLoad.Splash", "SplashAd load success.")
        // The loaded event is reported only when the mediation manager has best-eCPM info.
        csjSplashAd.mediationManager?.let {
            it.bestEcpm?.let { ecpmInfo ->
                AdEvent.report(
                    requestId,
                    AdEvent.AdStatus.AdLoaded,
                    ecpmInfo.sdkName ?: "",
                    type = if (loader.isSplash) {
                        AdEvent.SplashType.Splash
                    } else {
                        AdEvent.SplashType.ReSplash
                    },
                    ecpm = AdEvent.parseEcpm(ecpmInfo.ecpm)
                )
            }
        }
        // The wrapper carries the request id and the loader's isSplash flag along with the ad.
        continuation.resume(
            AdResult.AdSuccess(
                CsjSplashAdWrapper(csjSplashAd, requestId, loader.isSplash)
            )
        )
    }
}
