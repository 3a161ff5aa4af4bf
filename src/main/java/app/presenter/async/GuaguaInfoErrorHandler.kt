/*
 * Shows a fixed network-error toast for a failed suspend call and, if dismissDialog is true,
 * closes and clears the shared loading dialog.
 */
package app.presenter.async

import app.dialog.LoadingDialogHolder
import toast.ToastUtils2

class GuaguaInfoErrorHandler(private val dismissDialog: Boolean) : suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        // 统一网络异常处理
        ToastUtils2.showMessage("当前网络不稳定，请重新操作")

        if (dismissDialog) {
            LoadingDialogHolder.dialog?.let { dlg ->
                if (dlg.isShowing) dlg.dismiss()
            }
            // Cleared whether or not it was showing, so later callers find no dialog.
            LoadingDialogHolder.dialog = null
        }
    }
}
