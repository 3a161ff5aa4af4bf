/*
 * Decides how a step-to-coin exchange proceeds when invoked. Counts of 2000 or more go through a
 * reward-video limit dialog whose confirm action carries the amount. Smaller counts submit the
 * amount directly, and a handler routes the gold result on to the completion callback.
 */
package app.presenter.async

import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHelper
import app.presenter.async.DialogActionLambda as StepLimitConfirmAction
import app.ui.actions.StepCompletionCallback
import com.jallenia.base.presenter.MainFragmentPresenter
import toast.ToastUtils2

class StepExchangeAction(
    private val steps: Int,
    private val activity: FragmentActivity?,
    private val presenter: MainFragmentPresenter,
    private val amount: Int,
    private val onComplete: StepCompletionCallback
) : Function0<Unit> {
    override fun invoke() {
        if (steps >= 2000) {
            // From 2000 steps on, the limit dialog is shown first
            if (activity == null) {
                ToastUtils2.showError("当前网络不稳定，请重新操作")
            } else {
                // The dialog shows half the step count, so 3000 steps show 1500.
                val rewardAmount = steps / 2
                DialogHelper.showVideoRewardDialog(
                    activity,
                    rewardAmount,
                    "步数兑换超过限额",
                    StepLimitConfirmAction(activity, presenter, amount, onComplete)
                )
            }
        } else {
            // The submit call, the result handling and a network-error toast are passed to the
            // presenter as three separate callbacks.
            presenter.launch(
                DailyStepSubmitter(amount)::submit,
                MainGoldResultHandler(activity, presenter, onComplete)::invoke,
                { ToastUtils2.showToast("当前网络不稳定，请重新操作") }
            )
        }
    }
}
