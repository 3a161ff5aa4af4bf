/*
 * Turns the result of receiving task points into UI: on success the presenter shows the point
 * dialog with the returned secret, double-point flag, points and money, then the completion
 * callback runs; on failure the server's error message is toasted.
 */
package app.presenter.async

import android.app.Activity
import toast.ToastUtils2
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.EarnFragmentPresenter

object ReceiveTaskPointCoroutine {
    suspend operator fun invoke(
        result: Result<GetGoldBean>,
        activity: Activity?,
        presenter: EarnFragmentPresenter,
        onComplete: () -> Unit
    ) {
        if (result is Result.Success) {
            val doublePointSecret = result.data.doublePointSecret
            // The double option is offered only when the server sends exactly 1.
            val isAccessDoublePoint = result.data.accessDoublePoint == 1
            val receivePoint = result.data.receivePoint
            val currentPoint = result.data.point
            val currentMoney = result.data.money

            if (activity == null) {
                ToastUtils2.showToast("当前网络不稳定，请重新操作")
                return
            }
            presenter.showPointDialog(
                activity,
                doublePointSecret!!,
                isAccessDoublePoint,
                receivePoint,
                currentPoint,
                currentMoney
            )
            // Runs only after the dialog was requested, since a null activity returns earlier and
            // skips it.
            onComplete()
        }
        if (result is Result.Failure) {
            ToastUtils2.showToast(result.errorMsg)
        }
    }
}
