/*
 * Bundles a target and an id into a no-argument function whose branch closes or navigates from a
 * screen, or reads the selected withdraw option; only branch 1 returns a real value, and the rest
 * return Unit.
 */
package app.handlers

import android.content.Intent
import app.rewardad.RewardAdHolder as RewardCallbacks
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.splash.SplashActivity
import com.jallenia.walke.ui.splash.SplashLoginActivity
import com.ralterix.android.ad.activity.LocalRewardActivity

/**
 * 无参函数对象，按 id 分派到不同目标。
 */
class SideEffectThunk(
    private val id: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        0 -> (target as PhoneLoginActivity).finish()
        1 -> {
            val activity = target as WithDrawActivity
            // Yields null when the options list has not been set, otherwise the entry at
            // selectedIndex.
            activity.presenter.balanceOptions.value?.get(activity.selectedIndex)
        }
        2 -> {
            val fragment = target as MainFragment
            fragment.startActivity(Intent(fragment.requireContext(), RaceActivity::class.java))
        }
        3 -> {
            val activity = target as SplashLoginActivity
            activity.startActivity(Intent(activity, SplashActivity::class.java))
            activity.finish()
        }
        else -> {
            val act = target as LocalRewardActivity
            val l = RewardCallbacks.instance
            // The reward listener, if registered, receives event 0 before the activity closes; the
            // activity finishes even when none is set.
            if (l != null) {
                l.onEvent(0)
            }
            act.finish()
        }
    }
}
