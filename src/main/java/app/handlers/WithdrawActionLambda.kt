/*
 * Runs one deferred action on target, chosen by type: show a reward ad in WithDrawActivity with a
 * follow-up action, request race info, pass an install-permission step to the permission request
 * fragment, or finish LocalInsertAdActivity.
 */
package app.handlers

import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.RaceFragment
import com.ralterix.android.ad.activity.LocalInsertAdActivity
import com.permissionx.guolindev.request.InvisibleFragment
import app.handlers.ActionRunnerFunction as WithdrawFollowUpAction

/**
 * Action whose work is chosen by [type].
 */
class WithdrawActionLambda(
    val type: Int,
    val target: Any,
) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> {
                val activity = target as WithDrawActivity
                activity.showRewardAd(onReward = WithdrawFollowUpAction(1, activity))
            }
            1 -> (target as RaceFragment).requestRaceInfo()
            2 -> {
                val fragment = target as InvisibleFragment
                if (fragment.p()) {
                    // Type 4 selects EarnActionLambda's else branch, the install-permission step,
                    // and it is handed to r only when p returns true.
                    fragment.r(EarnActionLambda(fragment, 4))
                }
            }
            else -> (target as LocalInsertAdActivity).finish()
        }
    }
}
