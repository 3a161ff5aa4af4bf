/*
 * Handles clicks for four screens, chosen by kind and casting target to the needed type. Kind 0
 * toggles the agreement checkbox on PhoneLoginActivity, and kinds 1 and 2 forward the click to
 * static handlers. Any other kind handles closing LocalRewardActivity: if the countdown has
 * reached zero, it closes at once. Otherwise it pauses the video and shows a confirm dialog whose
 * two buttons give up or continue.
 */
package app.handlers

import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.day.walker.R
import com.ralterix.android.ad.activity.LocalRewardActivity
import com.ralterix.android.tools.base.DismissActionListener
import com.ralterix.android.tools.base.DismissInvokeListener
import com.ralterix.android.tools.loan.LoanResultLibActivity
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity
import holder.RewardCallbackHolder

class MultiClickListener(val target: KeyEvent.Callback, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as PhoneLoginActivity
                activity.binding.cbAgreement.isSelected = !activity.binding.cbAgreement.isSelected
            }
            1 -> LoanResultLibActivity.onClickView(target as LoanResultLibActivity, view)
            2 -> PasswordGenerationActivity.onClickView(target as View, view)
            else -> {
                val activity = target as LocalRewardActivity
                // A countdown of zero or less lets the close proceed: the stored reward callback's
                // onClosed runs first, then finish. If no callback is set, only finish runs.
                if (activity.viewModel.countdown.value <= 0) {
                    RewardCallbackHolder.callback?.onClosed()
                    activity.finish()
                } else {
                    // The pause and the cleared isPlaying flag are undone by WithdrawRewardAction
                    // kind 1, which the continue button runs after dismissing.
                    activity.videoView.pause()
                    activity.viewModel.isPlaying = false
                    val seconds = activity.viewModel.countdown.value
                    val giveUpAction = ActivityTaskFunction(4, activity)
                    val continueAction = WithdrawRewardAction(1, activity)
                    val dialog = Dialog(activity, R.style.NormalDialogStyle)
                    val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_close_confirm, null)
                    val tvTip = contentView.findViewById<TextView>(R.id.tv_tip)
                    val tvGiveUp = contentView.findViewById<View>(R.id.tv_give_up)
                    val tvContinue = contentView.findViewById<View>(R.id.tv_continue)
                    // The tip shows the seconds read above; a countdown of 12 gives 12s in the
                    // text.
                    tvTip.text = "观看视频${seconds}s后即可获得奖励"
                    tvGiveUp.setOnClickListener(DismissActionListener(1, dialog, giveUpAction))
                    tvContinue.setOnClickListener(DismissInvokeListener(dialog, continueAction))
                    dialog.setContentView(contentView)
                    val window = dialog.window
                    if (window != null) {
                        val attributes = window.attributes
                        // Reassigning window.attributes applies both MATCH_PARENT sizes to the
                        // window.
                        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                        window.attributes = attributes
                    }
                    // Back or an outside tap closes the dialog without running either button's
                    // action.
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setCancelable(true)
                    dialog.show()
                }
            }
        }
    }
}
