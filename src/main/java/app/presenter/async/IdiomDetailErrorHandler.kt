/*
 * Suspend error handler for the idiom detail request that closes the shared loading dialog if it
 * is showing, clears it, and toasts a retry message.
 */
package app.presenter.async

import app.dialog.LoadingDialogHolder
import toast.ToastUtils2

class IdiomDetailErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        LoadingDialogHolder.dialog?.takeIf { it.isShowing }?.dismiss()
        LoadingDialogHolder.dialog = null
        ToastUtils2.showToast("当前网络不稳定，请重新操作")
    }
}
