/*
 * Suspend error handler for the turntable that toasts a retry message, then dismisses and clears
 * the shared loading dialog.
 */
package app.presenter.async

import app.dialog.LoadingDialogHolder
import toast.ToastUtils2

internal class LuckTurntableErrorHandler {
    suspend operator fun invoke(throwable: Throwable) {
        ToastUtils2.showToast("当前网络不稳定，请重新操作")
        LoadingDialogHolder.dialog?.takeIf { it.isShowing }?.dismiss()
        LoadingDialogHolder.dialog = null
    }
}
