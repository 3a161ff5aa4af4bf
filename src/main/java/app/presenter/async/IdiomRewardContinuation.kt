/*
 * Handles an idiom reward response. On success it unpacks the gold payload into the presenter's
 * point dialog and then signals completion. On failure it shows the server's error message.
 */
package app.presenter.async

import android.app.Activity
import app.handlers.MultiTaskFunction
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.IdiomFragmentPresenter
import toast.ToastUtils2

fun idiomRewardContinuation(
    result: Result<GetGoldBean>,
    activity: Activity?,
    presenter: IdiomFragmentPresenter,
    onComplete: MultiTaskFunction
) {
    if (result is Result.Success) {
        val secret = result.data.doublePointSecret
        // The flag arrives as an integer, and only the value 1 turns doubling on.
        val accessDoublePoint = result.data.accessDoublePoint == 1
        val receivePoint = result.data.receivePoint
        val point = result.data.point
        val money = result.data.money
        if (activity == null) {
            ToastUtils2.showError("当前网络不稳定，请重新操作")
        } else {
            presenter.showPointDialog(activity, secret!!, accessDoublePoint, receivePoint, point, money)
            // Completion fires only after the dialog is shown, so with no activity the caller is
            // not notified.
            onComplete.invoke()
        }
    }
    if (result is Result.Failure) {
        ToastUtils2.showError(result.errorMsg)
    }
}
