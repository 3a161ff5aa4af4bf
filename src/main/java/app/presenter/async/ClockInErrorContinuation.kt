/*
 * On a failed clock-in request, shows a network error toast, then dismisses any shared loading
 * dialog still showing and clears it.
 */
package app.presenter.async

import app.dialog.LoadingDialogHolder
import toast.ToastUtils2

class ClockInErrorContinuation() : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        ToastUtils2.showError("当前网络不稳定，请重新操作")
        val dialog = LoadingDialogHolder.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
        LoadingDialogHolder.dialog = null
    }
    }
