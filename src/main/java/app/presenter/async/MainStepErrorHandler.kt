/*
 * Suspend error handler for the main step request that only toasts a retry message.
 */
package app.presenter.async

import toast.ToastUtils2

internal class MainStepErrorHandler {
    suspend operator fun invoke(throwable: Throwable) {
        ToastUtils2.showToast("当前网络不稳定，请重新操作")
    }
}
