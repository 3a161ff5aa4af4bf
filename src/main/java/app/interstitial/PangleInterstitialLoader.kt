/*
 * Loads a Pangle full-screen video ad as an interstitial and suspends until the SDK calls back.
 * Each call creates a UUID request id that tags its logs and reports, and the wrapper carries that
 * id into the show reports. The slot uses the configured interstitial code id, vertical
 * orientation, unmuted full volume and bid notification. The coroutine resumes in exactly two
 * places: with error -6 from onError, or with a PangleInterstitialAd from the cached overload that
 * receives the ad. The plain load and no-argument cached callbacks only log or do nothing.
 */
package app.interstitial

import ad.loader.AdResult
import ad.loader.SplashAdLoader
import android.app.Activity
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.android.ad.core.AdCore
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.logging3.Logger
import app.report.AdEvent

/**
 * 拿广告的通道去加载插屏广告
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class PangleInterstitialLoader : SplashAdLoader {

    override suspend fun loadSplashAd(
        activity: Activity
    ): AdResult = suspendCoroutine {
        // A fresh id per call keeps the reports of concurrent loads apart.
        val requestId = UUID.randomUUID().toString()
        val TAG = "CJAdSdk.AdLoad.Insert"
        Logger.debug(TAG, "start to load interstitialAd , requestId $requestId.")
        //step2:创建TTAdNative对象
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //穿山甲插屏广告代码位
        val codeId = AdCore.config().adCodes.interstitialCodeId()
        //step3:创建广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false) //聚合广告平台：用于设置广告是否静音（部分聚合广告平台可能不支持，具体可参考三方接入文档或者联系相关运营沟通）
                    .setVolume(1F) //聚合广告平台：用于设置广告的音量，0为静音，1为有声，从0到1，支持小数点后两位有效数字（部分平台可能不支持，具体可参考三方接入文档或者联系相关运营沟通）
                    .setBidNotify(true) //聚合广告平台：用于设置该广告位是否使用oRTB模式
                    .build()
            ).build()
        //step4:请求广告，对请求回调的广告作渲染处理
        ttAdNative.loadFullScreenVideoAd(adSlot,object : TTAdNative.FullScreenVideoAdListener {

            override fun onError(code: Int, message: String?) {
                Logger.error(TAG, "interstitialAd load failed, requestId $requestId, code $code, message $message")
                // The error code is reported as a string, and this report carries no network name
                // or amount.
                AdEvent.report(requestId, AdEvent.AdStatus.AdError, type = AdEvent.SplashType.Interstitial, errorCode = "$code")
                // 其他错误
                it.resume(AdResult.AdError2(-6, message))
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                // There is no resume here, so success waits until the video is cached and can be
                // played.
                Logger.debug(TAG, "interstitialAd onFullScreenVideoAdLoad, requestId $requestId")
            }

            override fun onFullScreenVideoCached() {
            }

            override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd) {
                Logger.debug(TAG, "interstitialAd onFullScreenVideoCached, load success. requestId $requestId")
                // The best eCPM among the bidding networks is reported as the loaded value, but
                // only when the mediation data is present.
                ttFullScreenVideoAd.mediationManager?.bestEcpm?.let { ecpmInfo ->
                    val fenAmount = AdEvent.parseEcpm(ecpmInfo.ecpm)
                    AdEvent.report(requestId, AdEvent.AdStatus.AdLoaded, ecpmInfo.sdkName ?: "", AdEvent.SplashType.Interstitial, fenAmount)
                }
                // Passing false means later show reports label this ad as Interstitial.
                it.resume(AdResult.AdSuccess(PangleInterstitialAd(ttFullScreenVideoAd, false, requestId)))
            }

        })
    }

}
