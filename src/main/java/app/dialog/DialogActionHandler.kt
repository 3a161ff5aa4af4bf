/*
 * Mode picks the outcome. Modes 0 and 1 dismiss owner as a dialog, then run target as a
 * no-argument action. Other modes take owner as a task-chain fragment and the passed value as the
 * dialog, show a reward ad from the fragment's activity and, only once rewarded, run
 * DialogOrPinnerAction with dialog, fragment and target as a red packet step.
 */
package app.dialog

import android.app.Dialog
import android.util.Log
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseTaskChainFragment
import app.redpacket.DialogOrPinnerAction
import ad.workflow.RewardAdFlow.RedPacketStep

class DialogActionHandler : (Any) -> Unit {
    private val mode : Int
    private val owner : View.OnCreateContextMenuListener
    private val target : Any

    constructor(mode: Int, owner: View.OnCreateContextMenuListener, target: Any) {
        this.mode = mode
        this.owner = owner
        this.target = target
    }

    override fun invoke(value: Any) {
        when (mode) {
            0, 1 -> {
                (owner as Dialog).dismiss()
                (target as () -> Unit).invoke()
            }
            else -> {
                val dialog = value as Dialog
                Log.e("xgx-startover"," -> 打开红包")
                val fragment = owner as BaseTaskChainFragment<*, *>
                val activity = fragment.activity as BaseActivity<*, *>
                activity.showRewardAd(
                    onReward = { DialogOrPinnerAction(0, dialog, fragment, target as RedPacketStep)() }
                )
            }
        }
    }
}
