/*
 * Loads one feed ad from the mediated SDK and turns the listener-based result into a suspending
 * call. loadSplashAd builds an AdSlot sized from imageWidth, starts the load, and suspends until
 * FeedLoadCallback resumes it. The random requestId tags every log and report for that load and
 * becomes the ad key of the resulting FeedAdWrapper, so later show reports and shownAdKeys use the
 * same key.
 */
package app.ad.feed

import ad.loader.AdResult
import ad.loader.SplashAdLoader
import android.app.Activity
import androidx.annotation.RestrictTo
import app.logging3.DisplayUtils
import app.logging3.Logger
import app.report.AdEvent
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.android.ad.core.AdCore
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class FeedAdLoader(private val imageWidth: Int) : SplashAdLoader {
  override suspend fun loadSplashAd(activity: Activity): AdResult {
    return suspendCoroutine {
      val requestId = UUID.randomUUID().toString()
      Logger.debug("CJAdSdk.AdLoad.Feed", "FeedAd start to load , requestId $requestId")
      val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity)
      // The express width is imageWidth divided by DisplayUtils.density, rounded half up: 1080 at
      // density 2.75 gives 392.7 + 0.5 = 393.2, truncated to 393; the image size keeps the raw
      // imageWidth.
      val adSlot = AdSlot.Builder()
        .setCodeId(AdCore.getAdConfig().codeIds.feedCodeId())
        .setExpressViewAcceptedSize((imageWidth / DisplayUtils.density + 0.5f).toInt().toFloat(), 0f)
        .setImageAcceptedSize(imageWidth, 0)
        .setAdCount(1)
        .setMediationAdSlot(
          MediationAdSlot.Builder().setMuted(false).setVolume(1f).setBidNotify(true).build()
        )
        .build()
      adNativeLoader.loadFeedAd(adSlot, FeedLoadCallback(requestId, it))
    }
  }

  /**
   * Each callback resumes the continuation once, and failures come back as AdResult.AdError2
   * values instead of thrown exceptions, so the suspended caller always receives a result from
   * these callbacks.
   */
  class FeedLoadCallback(
    private val requestId: String,
    private val continuation: Continuation<AdResult>
  ) : TTAdNative.FeedAdListener {
    override fun onFeedAdLoad(ads: List<TTFeedAd>?) {
      // Only the first ad is used; a null or empty list resumes with an error result.
      val ad = ads?.firstOrNull()
      when (ad) {
        null -> {
          Logger.error("CJAdSdk.AdLoad.Feed", "FeedAd loaded, no ad found, requestId $requestId")
          continuation.resumeWith(
            Result.success(AdResult.AdError2(-6, "ads is empty, no ad will display."))
          )
        }
        else -> {
          Logger.debug("CJAdSdk.AdLoad.Feed", "FeedAd load success, requestId $requestId")
          val mediationAd = ad.mediationManager
          // The load is reported only when both mediation data and a best eCPM exist; the ad is
          // returned either way.
          if (mediationAd != null) {
            val best = mediationAd.bestEcpm
            if (best != null) {
              val ecpm: Int = AdEvent.parseEcpm(best.ecpm)
              var sdkName = best.sdkName
              if (sdkName == null) sdkName = ""
              AdEvent.report(requestId, AdEvent.AdStatus.AdLoaded, sdkName, AdEvent.SplashType.Feed, ecpm)
            }
          }

          continuation.resumeWith(Result.success(AdResult.AdSuccess(FeedAdWrapper(ad, requestId))))
        }
      }
    }

    override fun onError(code: Int, message: String?) {
      Logger.error("CJAdSdk.AdLoad.Feed", "FeedAd load failed, requestId $requestId, code $code, message $message")
      AdEvent.report(requestId, AdEvent.AdStatus.AdError, type = AdEvent.SplashType.Feed, errorCode = code.toString())
      continuation.resumeWith(Result.success(AdResult.AdError2(-6, message)))
    }
  }
}
