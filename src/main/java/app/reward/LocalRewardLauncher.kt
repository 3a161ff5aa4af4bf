/*
 * Renders a cached SDK reward ad: it casts the ad to TtRewardAd, attaches an interaction listener
 * built from the ad, this holder and the callback, then shows the video over the activity.
 */
package app.reward

import ad.loader.AdCallback
import ad.loader.AdEventListener
import ad.loader.AdRenderer
import ad.loader.CachedAd
import android.app.Activity
import app.rewardad.AdActivityHolder
import app.rewardad.RewardInteractionListener
import app.rewardad.TtRewardAd
import kotlin.jvm.internal.Ref

/**
 * Shows a loaded SDK reward video over the activity; its events reach the callback through
 * RewardInteractionListener.
 */
class LocalRewardLauncher(override val activity: Activity) : AdRenderer, AdActivityHolder {

    override fun render(ad: CachedAd, callback: AdCallback) {
        val rewardAd = ad as TtRewardAd
        // The listener is attached before showRewardVideoAd, so the show's events reach it; a new
        // BooleanRef gives each show its own flag.
        rewardAd.nativeAd.setRewardAdInteractionListener(
            RewardInteractionListener(rewardAd.nativeAd, this, callback as AdEventListener, rewardAd, Ref.BooleanRef())
        )
        rewardAd.nativeAd.showRewardVideoAd(activity)
    }
}
