/*
 * Renderer for self-served reward ads. It puts the callback in RewardAdHolder's static slot,
 * starts LocalRewardActivity with the ad's video, image and jump fields as extras, and reports the
 * show at once.
 */
package app.rewardview

import ad.loader.AdCallback
import ad.loader.AdEventListener as RewardListener
import ad.loader.AdRenderer
import ad.loader.CachedAd
import android.app.Activity
import android.content.Intent
import app.rewardad.RewardAdHolder
import app.rewardad.LocalRewardAd
import com.ralterix.android.ad.activity.LocalRewardActivity

/**
 * Shows a self-served reward video: opens LocalRewardActivity with the video, which reports to
 * the callback through RewardAdHolder.
 */
class AdEventListener(private val activity: Activity) : AdRenderer {

    override fun render(ad: CachedAd, callback: AdCallback) {
        val localAd = ad as LocalRewardAd
        // The holder keeps a single callback, so a second render before the first activity
        // finishes replaces the earlier callback.
        RewardAdHolder.instance = callback as RewardListener
        val intent = Intent(activity, LocalRewardActivity::class.java).apply {
            localAd.adBean.run {
                // Loop, sound and countdown are fixed values here and are not read from the ad
                // bean.
                putExtra("loop_player", true)
                putExtra("is_mute", false)
                putExtra("countdown_time", 10)
                putExtra("videoUrl", videoUrl)
                putExtra("jumpType", jumpType)
                putExtra("jumpUrl", jumpUrl)
                putExtra("imageUrl", imgUrl)
            }
        }
        activity.startActivity(intent)
        // onAdShow is called straight after startActivity, which only queues the launch, so it
        // fires before the activity is on screen; the two zeros are passed as given.
        callback.onAdShow(localAd, 0, 0)
    }
}
