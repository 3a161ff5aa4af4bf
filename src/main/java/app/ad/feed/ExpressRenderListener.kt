/*
 * Bridges render and show events from the mediated SDK for one FeedAdWrapper to the AdCallback and
 * the owner's container. A successful render puts the ad's own view, not the view parameter, into
 * the container, and a failed render goes straight to onAdShowFail. Shows are reported once per ad
 * key through the shared FeedAdRenderer.shownAdKeys set, and each show then posts RenderRunnable.
 */
package app.ad.feed

import ad.loader.AdCallback
import android.view.View
import android.view.ViewGroup
import app.logging3.DisplayUtils
import app.logging3.Logger
import app.report.AdEvent
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener

internal class ExpressRenderListener(
  private val renderCallback: AdCallback,
  private val ad: FeedAdWrapper,
  private val owner: FeedAdRenderer
) : MediationExpressRenderListener {
  override fun onRenderSuccess(view: View?, width: Float, height: Float, statusChanged: Boolean) {
    val adView = ad.feedAd.adView
    if (adView !== null) {
      val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      // addView throws if the view still has a parent, so the detach call comes before it.
      DisplayUtils.detach(adView)
      owner.adContainer.removeAllViews()
      owner.adContainer.addView(adView, layoutParams)
      Logger.debug("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess. ")
    } else {
      Logger.error("CJAdSdk.AdLoad.Feed", "FeedAd onRenderSuccess, but adView is null")
    }
  }

  override fun onRenderFail(view: View?, message: String?, code: Int) {
    Logger.error("CJAdSdk.AdLoad.Feed", "FeedAd onRenderFail code $code, message $message`")
    renderCallback.onAdShowFail(code, message)
  }

  override fun onAdShow() {
    // Repeated shows of one key are not reported again; without mediation data or a show eCPM the
    // key stays unrecorded, so a later show can still report.
    if (!FeedAdRenderer.shownAdKeys.contains(ad.adKey)) {
      val mediationAd = ad.feedAd.mediationManager
      if (mediationAd != null) {
        val show = mediationAd.showEcpm
        if (show != null) {
          val ecpm: Int = AdEvent.parseEcpm(show.ecpm)
          var sdkName = show.sdkName
          if (sdkName == null) sdkName = ""
          AdEvent.reportEcpm(sdkName, AdEvent.SplashType.Feed, ecpm)
          var sdkName1 = show.sdkName
          if (sdkName1 == null) sdkName1 = ""
          AdEvent.report(ad.adKey, AdEvent.AdStatus.AdShowed, sdkName1, AdEvent.SplashType.Feed, ecpm)
          FeedAdRenderer.shownAdKeys.add(ad.adKey)
        }
      }
    }
    // Posting runs the callback's onAdShow on a later pass of the container's message queue, and
    // it happens on every show whether or not it was reported.
    owner.adContainer.post(RenderRunnable(renderCallback, ad, owner))
  }

  override fun onAdClick() {
    renderCallback.onAdClicked(ad)
  }
}
