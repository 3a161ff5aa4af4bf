package app.presenter.async

import app.dialog.LoadingDialogHolder
import toast.ToastUtils2

internal class PhoneLoginErrorAction : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        ToastUtils2.show("当前网络不稳定，请重新操作")
        // The dialog is dismissed only if showing, then the holder is always cleared so a stale
        // dialog is not reused.
        LoadingDialogHolder.loadingDialog?.let { dialog ->
            if (dialog.isShowing) dialog.dismiss()
        }
        LoadingDialogHolder.loadingDialog = null
    }
}
