/*
 * Shows the video reward dialog for the floating-coin streak, passing the parsed count and a
 * ClickBarrierDialogAction built from the same activity, presenter, callback and count text.
 */
package app.presenter.async

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHelper
import toast.ToastUtils2
import com.jallenia.base.presenter.MainFragmentPresenter

/**
 * MainFragmentPresenter 中弹出奖励对话框的动作；
 */
class RewardDialogAction(
    private val activity: FragmentActivity?,
    private val presenter: MainFragmentPresenter,
    private val onComplete: () -> Unit,
    private val countText: String,
) : () -> Unit {

    override fun invoke() {
        // Without an activity no dialog can be shown, so an error toast appears and onComplete is
        // not run.
        if (activity == null) {
            ToastUtils2.showErrorToast("当前网络不稳定，请重新操作")
            return
        }
        // An empty text becomes 0 and "3" becomes 3; non-numeric text makes toInt throw
        // NumberFormatException.
        val numb = (if (!TextUtils.isEmpty(countText)) countText else "0").toInt()
        DialogHelper.showVideoRewardDialog(
            activity = activity,
            type = numb,
            body = "已连续领取5次浮动金币奖励",
            onReward = ClickBarrierDialogAction(activity, presenter, onComplete, countText),
        )
    }
}
