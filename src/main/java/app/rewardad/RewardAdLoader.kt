/*
 * Loads a rewarded video through the TTAdSdk and turns its callbacks into a suspended result.
 * loadSplashAd tags the request with a random UUID and shows a loading message. It then builds a
 * vertical, unmuted slot from the configured reward code id and suspends until RewardVideoListener
 * resumes it. The listener resumes with an error if loading fails or the cached ad is null. Once
 * the video is cached, it reports the best eCPM when mediation provides one and resumes with a
 * TtRewardAd carrying the same requestId.
 */
package app.rewardad

import android.app.Activity
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.ralterix.android.ad.core.AdCore
import ad.loader.AdResult
import ad.loader.SplashAdLoader
import ad.loader.showMessageOnUiThread
import app.logging3.Logger
import app.report.AdEvent
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class RewardAdLoader : SplashAdLoader {

    /**
     * Links one load request to its continuation; onRewardVideoAdLoad only logs, so success is
     * delivered only from the cached callback.
     */
    private class RewardVideoListener(
        private val requestId: String,
        private val activity: Activity,
        private val continuation: Continuation<AdResult>,
    ) : TTAdNative.RewardVideoAdListener {

        override fun onError(code: Int, message: String) {
            Logger.error("CJAdSdk.AdLoad.Reward", "reward ad load failed, requestId $requestId , code $code, message $message.")
            activity.showMessageOnUiThread("广告加载失败，请重试~")
            AdEvent.report(
                requestId = requestId,
                status = AdEvent.AdStatus.AdError,
                type = AdEvent.SplashType.RewardVideo,
                errorCode = code.toString(),
            )
            // After logging, showing the user a message and reporting the error code, this resumes
            // the suspended loadSplashAd with code -6 and the SDK's message.
            continuation.resume(AdResult.AdError2(-6, message))
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
            Logger.debug("CJAdSdk.AdLoad.Reward", "reward ad load success, requestId $requestId.")
        }

        /**
         * The cached callback without arguments does nothing; the overload that receives the ad is
         * the one that completes the load.
         */
        override fun onRewardVideoCached() {}
        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            val requestId = requestId
            if (ad == null) {
                activity.showMessageOnUiThread("广告加载失败，请重试~")
                Logger.error("CJAdSdk.AdLoad.Reward", "reward video cached, requestId $requestId , but ad is null.")
                continuation.resume(AdResult.AdError2(-6, "reward ad is null."))
                return
            }
            Logger.debug("CJAdSdk.AdLoad.Reward", "reward video cached, requestId $requestId.")

            // 广告加载成功上报
            ad.mediationManager?.bestEcpm?.also { ecpm ->
                AdEvent.report(
                    requestId = requestId,
                    status = AdEvent.AdStatus.AdLoaded,
                    adNetworkName = ecpm.sdkName.orEmpty(),
                    type = AdEvent.SplashType.RewardVideo,
                    ecpm = AdEvent.parseEcpm(ecpm.ecpm),
                )
            }
            // getAdId on this wrapper returns the same requestId, which ties later show reports to
            // this load.
            continuation.resume(AdResult.AdSuccess(TtRewardAd(ad, requestId)))
        }
    }

    override suspend fun loadSplashAd(activity: Activity): AdResult {
        val requestId = UUID.randomUUID().toString()
        Logger.debug("CJAdSdk.AdLoad.Reward", "start to load reward ad, requestId $requestId.")

        activity.showMessageOnUiThread("加载中，请稍后~")

        // suspendCoroutine does not support cancellation, so the caller waits until the listener
        // resumes it.
        return suspendCoroutine { continuation ->
            val ttAdNative = TTAdSdk.getAdManager().createAdNative(activity)

            val numLevelReward = AdCore.config().rewardSlot
            val adSlot = AdSlot.Builder()
                .setCodeId(numLevelReward.getCodeId())
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(false)
                        .setVolume(1.0F)
                        .setBidNotify(true)
                        .build(),
                )
                .build()
            ttAdNative.loadRewardVideoAd(adSlot, RewardVideoListener(requestId, activity, continuation))
        }
    }
}
