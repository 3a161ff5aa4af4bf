/*
 * Handles playback of a loaded rewarded video. On show it reports the displayed eCPM, places an
 * optional tip view over the current activity and notifies the callback. On close it removes that
 * view, then calls onDismiss if a valid reward arrived and onEvent(0) otherwise. verifyState is a
 * shared boolean holder that onRewardArrived writes and onAdClose reads, so the reward must arrive
 * before the close for the success path.
 */
package app.rewardad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.day.walker.R
import com.ralterix.android.ad.core.AdCore
import ad.loader.AdEventListener
import ad.loader.showMessageOnUiThread
import app.logging3.Logger
import app.report.AdEvent
import kotlin.jvm.internal.Ref

internal class RewardInteractionListener(
    private val rewardAd: TTRewardVideoAd,
    private val adHolder: AdActivityHolder,
    private val callback: AdEventListener,
    private val rewardWrapper: TtRewardAd,
    private val verifyState: Ref.BooleanRef,
) : TTRewardVideoAd.RewardAdInteractionListener {

    override fun onAdShow() {
        Logger.debug("CJAdSdk.AdLoad.Reward", "RewardAd onAdShow")

        // The reports are sent only when the mediation manager exposes a show eCPM; the callback
        // at the end of this method fires either way.
        rewardAd.mediationManager?.showEcpm?.also { ecpm ->
            val ecpmValue = AdEvent.parseEcpm(ecpm.ecpm)
            // 展示成功上报
            AdEvent.reportEcpm(
                platform = ecpm.sdkName.orEmpty(),
                type = AdEvent.SplashType.RewardVideo,
                ecpm = ecpmValue,
            )
            AdEvent.report(
                requestId = rewardWrapper.requestId,
                status = AdEvent.AdStatus.AdShowed,
                adNetworkName = ecpm.sdkName.orEmpty(),
                type = AdEvent.SplashType.RewardVideo,
                ecpm = ecpmValue,
            )
        }

        // 显示自定义的悬浮窗
        val activity = AdCore.state().activityRef.get()
        // The tip view is added to the activity held in AdCore state but inflated with
        // adHolder.activity; when no live activity is held, the tip is skipped.
        if (activity != null) {
            AdCore.config().rewardTipBinder?.also { binder ->
                val floatView = binder.createView(LayoutInflater.from(adHolder.activity))
                binder.bindView(floatView)
                // This fixed id lets onAdClose find and remove exactly this tip view.
                floatView.id = R.id.id_reward_custom_float_view
                activity.window.decorView.findViewById<FrameLayout>(android.R.id.content).addView(floatView)
            }
        }

        callback.onAdShow(rewardWrapper, 0, 0)
    }

    override fun onAdVideoBarClick() {
    }

    override fun onAdClose() {
        Logger.debug("CJAdSdk.AdLoad.Reward", "RewardAd onAdClose ， rewardVerified ${verifyState.element}")

        // 移除自定义悬浮窗
        AdCore.state().activityRef.get()?.also { activity ->
            val decorView = activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val floatView = decorView.findViewById<View?>(R.id.id_reward_custom_float_view)
            if (floatView != null) {
                decorView.removeView(floatView)
            }
        }

        if (verifyState.element) {
            callback.onDismiss()
        } else {
            callback.onEvent(0)
        }
    }

    override fun onVideoComplete() {
        Logger.debug("CJAdSdk.AdLoad.Reward", "RewardAd onVideoComplete")
    }

    override fun onVideoError() {
        Logger.debug("CJAdSdk.AdLoad.Reward", "RewardAd onVideoError")
        adHolder.activity.showMessageOnUiThread("广告加载失败，请重试~")
        // A playback failure shows the user a message and reports event -2.
        callback.onEvent(-2)
    }

    /**
     * This is ignored; the reward state comes only from onRewardArrived.
     */
    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, msg: String?) {
    }

    override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
        Logger.debug("CJAdSdk.AdLoad.Reward", "RewardAd onRewardArrived $isRewardValid")
        // Set only when the arrived reward is valid.
        if (isRewardValid) {
            verifyState.element = true
        }
    }

    override fun onSkippedVideo() {
        Logger.debug("CJAdSdk.AdLoad.Reward", "RewardAd onSkippedVideo")
    }
}
