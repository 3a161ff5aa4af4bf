/*
 * Bundles the app-side sources the ad layer needs. The ad code ids and the channel are getters
 * that read AppConfig2 on every call, so later changes to those settings are seen without building
 * a new config.
 */
package adconfig

import app.dialog.AppConfig2
import app.source.AdStringSource
import app.source.AppInfoSource
import app.source.RewardTipBinder
import app.source.StorageSource
import app.splash.SplashView

/**
 * What the app hands the ad layer at start: its texts, the splash screen view, the reward tip, the
 * store for the ad caches, and the ad mode ("0" normal, "1" self-served ads only). The ad code ids
 * and the channel are read from the app's settings.
 */
class AdSdkConfig(
    val appInfoSource: AppInfoSource,
    val adStringSource: AdStringSource,
    val splashView: SplashView,
    val rewardTipBinder: RewardTipBinder?,
    val storageSource: StorageSource,
    val adMode: String
) {
    val channel: String get() = AppConfig2.channel

    val adCodes = AdCodes()

    /**
     * splashConfig and codeIds both return the very same AdCodes instance as adCodes.
     */
    val splashConfig: AdCodes get() = adCodes

    val codeIds: AdCodes get() = adCodes

    val rewardSlot: RewardSlot = RewardSlot()

    /** The code id of each ad slot, from the app's settings. */
    class AdCodes {
        fun codeId(): String = AppConfig2.splashAd
        fun interstitialCodeId(): String = AppConfig2.interstitialAd
        fun feedCodeId(): String = AppConfig2.feedAd
    }

    /**
     * The reward video code id, also read from AppConfig2 on each call.
     */
    class RewardSlot {
        fun getCodeId(): String = AppConfig2.rewardAd
    }
}
