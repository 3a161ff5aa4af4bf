/*
 * Mirrors the player state into the reward activity's playingToNull flag, which is true in state 3
 * and false in states 0 and -1. State -1 also sends event -2 to the held reward ad, if there is
 * one.
 */
package app.ad

import app.player.PlayerView
import app.rewardad.RewardAdHolder
import com.ralterix.android.ad.activity.LocalRewardActivity

class PlayStateListener(private val activity: LocalRewardActivity) : PlayerView.OnPlayStateChangeListener {
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            -1 -> {
                activity.playerState().playingToNull = false
                RewardAdHolder.instance?.onEvent(-2)
            }
            0 -> {
                activity.playerState().playingToNull = false
            }
            3 -> {
                activity.playerState().playingToNull = true
            }
        }
    }
}
