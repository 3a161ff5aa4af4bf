/*
 * Claims the clock-in reward through the API, then either shows a toast or shows the point dialog
 * before calling onSuccess.
 */
package com.jallenia.base.presenter

import android.app.Activity
import app.redpacket.ReflectiveFactory
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import toast.ToastUtils2

class ClockInActivityPresenter : BasePresenter<ReflectiveFactory<*>>() {
    fun receivePoint(activity: Activity?, onSuccess: () -> Any?) {
        activity ?: run {
            ToastUtils2.show("当前网络不稳定，请重新操作")
            return
        }


        // execute turns thrown errors into Result.Error, so a failed call still reaches the
        // success callback. Only Success acts there; Failure or Error gives no toast and skips
        // onSuccess.
        launch({
            execute {
                api.receiveClockInPoint(hashMapOf())
            }
        }, { result ->
            if (result is Result.Success) {
                val data = result.data
                val doublePointSecret = data.doublePointSecret
                // Only a value of 1 allows doubling. For example, 0 or 2 disables it.
                val isCanAccessDoublePoint = data.accessDoublePoint == 1
                val receivePoint = data.receivePoint
                val point = data.point
                val money = data.money

                activity ?: run {
                    ToastUtils2.show("当前网络不稳定，请重新操作")
                    return@launch
                }

                // When this is true, only a toast is shown: there is no dialog and no cache
                // update. onSuccess runs afterwards either way.
                if (com.google.gson.internal.d.isTargetVersion()) {
                    ToastUtils2.show("打卡成功~")
                } else {
                    showPointDialog(
                        activity = activity,
                        doubleSecret = doublePointSecret!!,
                        isCanAccessDoublePoint = isCanAccessDoublePoint,
                        receivePoint = receivePoint,
                        point = point,
                        money = money
                    )
                }

                onSuccess()
            }
        }, {
            ToastUtils2.showError("当前网络不稳定，请重新操作")
        })
    }
}
