/*
 * Returns a value chosen by kind: the record's withdrawMoney, or Unit after resuming the reward
 * video with isPlaying set to true. Any other kind returns Unit after calling a Boolean callback
 * with false; WithdrawLogGetter's last kind calls such a callback with true.
 */
package app.handlers

import com.jallenia.base.data.bean.WithdrawLogBean
import com.ralterix.android.ad.activity.LocalRewardActivity

class WithdrawRewardAction(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as WithdrawLogBean).withdrawMoney
            1 -> {
                val activity = target as LocalRewardActivity
                activity.viewModel.isPlaying = true
                activity.videoView.resume()
                Unit
            }
            else -> {
                (target as (Boolean) -> Any?).invoke(false)
                Unit
            }
        }
    }
}
