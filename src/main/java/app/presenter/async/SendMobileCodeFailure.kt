/*
 * Failure callback for sending the mobile code: it shows a fixed network-unstable toast, dismisses
 * the shared loading dialog if it is visible, and clears the holder.
 */
package app.presenter.async

import app.dialog.LoadingDialogHolder
import toast.ToastUtils2

/**
 * PhoneLoginActivityPresenter.sendMobileCode 的失败回调；
 */
class SendMobileCodeFailure {

    operator fun invoke(throwable: Throwable) {
        ToastUtils2.showToast("当前网络不稳定，请重新操作")
        if (LoadingDialogHolder.dialog?.isShowing == true) {
            LoadingDialogHolder.dialog?.dismiss()
        }
        // The holder is cleared whether or not the dialog was showing.
        LoadingDialogHolder.dialog = null
    }
}
