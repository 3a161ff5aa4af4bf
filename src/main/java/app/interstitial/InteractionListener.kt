package app.interstitial

import ad.loader.AdCallback
import ad.loader.BidFloatViewAdder
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.day.walker.R
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import app.report.AdEvent

/**
 * Bridges SDK show and close events to the caller's callback and adds or removes the bid float
 * view over the host activity.
 */
class InteractionListener(
    private val ad: TTFullScreenVideoAd,
    private val host: InterstitialShower,
    private val callback: AdCallback,
    private val adWrapper: PangleInterstitialAd,
) : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * Records and reports the shown eCPM, using the full-screen or interstitial type from the
     * wrapper.
     */
    override fun onAdShow() {
        ad.mediationManager?.showEcpm?.let { ecpmInfo ->
            val fenAmount = AdEvent.parseEcpm(ecpmInfo.ecpm)
            val splashType = if (adWrapper.fullScreen) AdEvent.SplashType.Full else AdEvent.SplashType.Interstitial
            AdEvent.reportEcpm(ecpmInfo.sdkName ?: "", splashType, fenAmount)
            AdEvent.report(adWrapper.requestId, AdEvent.AdStatus.AdShowed, ecpmInfo.sdkName ?: "", splashType, fenAmount)
        }
        // 1. 插屏广告展示数据上报
        // 2. 上报可以成功展示穿山甲广告，监听onAdShow(透传)
        val activity = host.activity
        val bidFloatViewText = AdConfigCache.businessId
        // The float view is added only when the business id text is non-empty.
        if (bidFloatViewText.isNotEmpty()) { // 3. 在插屏广告展示上报时去判断并增加倍数标识
            val container = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val floatView = BidFloatViewAdder(
                activity,
                bidFloatViewText,
                container
            )
            // 在这里插入floatView
            container.findViewById<View>(R.id.id_bid_float_view)
            // Invoking the adder inserts the float view into the content container.
            floatView()
        }
        // Show position and extra values are always passed as zero.
        callback.onAdShow(adWrapper, 0, 0)
    }

    override fun onAdVideoBarClick() {
    }

    /**
     * Removes the float view before reporting close, so the host screen does not keep the overlay.
     */
    override fun onAdClose() {
        host.activity.window.decorView.findViewById<FrameLayout>(android.R.id.content).let {
            val bidFloatView = it.findViewById<TextView>(R.id.id_bid_float_view)
            if (bidFloatView != null) {
                it.removeView(bidFloatView)
            }
        }
        callback.onAdClosed(adWrapper)
    }

    override fun onVideoComplete() {
    }

    override fun onSkippedVideo() {
    }

}
