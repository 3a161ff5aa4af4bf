/*
 * Handles the result of receiving a barrier reward. On success it raises the presenter's barrier
 * count, shows the point dialog with the returned values, updates the storm level and calls
 * onSuccess. On failure it toasts the server's error message.
 */
package app.presenter.async

import android.app.Activity
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter
import toast.ToastUtils2

internal class ReceiveBarrierAction(
    private val presenter: MainFragmentPresenter,
    private val activity: Activity?,
    private val onSuccess: () -> Unit
) : suspend (Result<BarrierBean>) -> Unit {
    override suspend fun invoke(p1: Result<BarrierBean>) {
        when (p1) {
            is Result.Success -> {
                val users = p1.data
                // The count goes up before the activity check. It is therefore incremented even
                // when a null activity stops the dialog from showing.
                presenter.barrierCount++
                val secret = users.doublePointSecret
                val doublePoint = users.accessDoublePoint
                val receivePoint = users.receivePoint
                val point = users.point
                val money = users.money
                val currentActivity = activity
                if (currentActivity == null) {
                    ToastUtils2.showText("当前网络不稳定，请重新操作")
                    return
                }
                // accessDoublePoint is passed as a boolean: 1 gives true and any other value gives
                // false.
                presenter.showPointDialog(
                    currentActivity,
                    secret!!,
                    doublePoint == 1,
                    receivePoint,
                    point,
                    money
                )
                presenter.view?.setStormLevel(presenter.barrierCount)
                onSuccess.invoke()
            }

            is Result.Failure -> {
                ToastUtils2.showText(p1.errorMsg)
            }

            else -> {}
        }
    }
}
