/*
 * Turns a gold-reward Result into UI feedback. On success it has the presenter show the point
 * dialog and then calls onSuccess. On failure it toasts the error message from the result.
 */
package app.presenter.async

import androidx.fragment.app.FragmentActivity
import app.ui.actions.StepCompletionCallback
import toast.ToastUtils2
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter

suspend fun clickStepResultHandler(result: Result<GetGoldBean>, activity: FragmentActivity?, presenter: MainFragmentPresenter, onSuccess: StepCompletionCallback) {
    when (result) {
        is Result.Success -> {
            val doublePointSecret = result.data.doublePointSecret
            // Only the value 1 counts as allowing double points, so 0 or 2 both give false.
            val accessDoublePoint = result.data.accessDoublePoint == 1
            val receivePoint = result.data.receivePoint
            val point = result.data.point
            val money = result.data.money

            // 显示积分对话框
            val it = activity ?: run {
                ToastUtils2.showText("当前网络不稳定，请重新操作")
                return
            }

            presenter.showPointDialog(it, doublePointSecret!!, accessDoublePoint, receivePoint, point, money)

            // Reached only after the dialog has been requested.
            onSuccess.invoke()
        }
        is Result.Failure -> {
            // 处理错误
            ToastUtils2.showText(result.errorMsg)

        }
    }
}
