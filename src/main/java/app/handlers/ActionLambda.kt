/*
 * Zero-argument callback whose kind chooses the work: kind 0 reloads race data on a RaceActivity,
 * kind 1 returns a WithDrawActivity's selected balance option, and any other kind asks a
 * RaceFragment for race info.
 */
package app.handlers

import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.RaceFragment

class ActionLambda(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (target as RaceActivity).loadRaceData()
                return Unit
            }
            1 -> {
                val activity = target as WithDrawActivity
                // Yields null while balanceOptions holds no value; otherwise the entry at the
                // current selectedIndex.
                return activity.presenter.balanceOptions.value?.get(activity.selectedIndex)
            }
            else -> {
                (target as RaceFragment).requestRaceInfo()
                return Unit
            }
        }
    }
}
