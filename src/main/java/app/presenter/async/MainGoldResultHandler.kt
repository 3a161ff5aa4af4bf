/*
 * Handles the gold-claim result for the main screen. On success it shows the presenter's point
 * dialog with the returned values and then runs onSuccess. On failure it shows the error message.
 */
package app.presenter.async

import android.app.Activity
import app.ui.actions.StepCompletionCallback
import toast.ToastUtils2
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter

internal class MainGoldResultHandler(
    private val activity: Activity?,
    private val presenter: MainFragmentPresenter,
    private val onSuccess: StepCompletionCallback
) {
    suspend operator fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            val data = result.data
            val doublePointSecret = data.doublePointSecret
            // Only exactly 1 counts as double, so 0 or 2 both give false.
            val isDouble = data.accessDoublePoint == 1
            val receivePoint = data.receivePoint
            val point = data.point
            val money = data.money
            // A null activity stops here with an error toast before the dialog is shown, so
            // onSuccess is skipped.
            if (activity == null) {
                ToastUtils2.showError("当前网络不稳定，请重新操作")
                return
            }
            presenter.showPointDialog(activity, doublePointSecret!!, isDouble, receivePoint, point, money)
            onSuccess()
        }
        if (result is Result.Failure) {
            ToastUtils2.showError(result.errorMsg)
        }
    }
}
