/*
 * Handles a click in the barrier dialog. With a non-null activity it shows a rewarded ad whose
 * reward callback clears the click count. With a null activity it only shows a network-error
 * toast.
 */
package app.presenter.async

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.presenter.MainFragmentPresenter
import toast.ToastUtils2

internal class ClickBarrierDialogAction(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val onDone: () -> Unit,
    private val phone: String
) : (Dialog) -> Unit {
    override fun invoke(p1: Dialog) {
        activity?.let {
            (it as BaseActivity<*, *>).showRewardAd(
                onReward = ClearClickCountAction(p1, presenter, phone, it as FragmentActivity, onDone)
            )
        } ?: ToastUtils2.showText("当前网络不稳定，请重新操作")
    }
}
