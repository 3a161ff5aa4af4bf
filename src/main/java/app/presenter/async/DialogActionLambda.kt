/*
 * Acts as a dialog callback: with a live activity it asks it to show a reward ad, handing the
 * dialog, presenter, point type and completion callback to the reward handler; without one it
 * shows a toast.
 */
package app.presenter.async

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import toast.ToastUtils2
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.presenter.MainFragmentPresenter

internal class DialogActionLambda(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val pointType: Int,
    private val onComplete: () -> Unit
) : Function1<Dialog, Unit> {
    override fun invoke(dialog: Dialog) {
        // A null activity stops here, so neither cast below is ever reached with null.
        if (activity == null) {
            ToastUtils2.showToast("当前网络不稳定，请重新操作")
            return
        }
        (activity as BaseActivity<*, *>).showRewardAd(
            onReward = DismissSignDialogAction(
                dialog,
                presenter,
                pointType,
                activity as FragmentActivity,
                onComplete
            )
        )
    }

}
