/*
 * On success, passes the turntable data to onSuccess, then dismisses the shared loading dialog if
 * it is showing and clears its reference. Failures leave the dialog open.
 */
package app.presenter.async

import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.net.Result
import app.dialog.LoadingDialogHolder

class TurntableResultHandler(private val onSuccess: (LuckBean) -> Unit) {
    fun handle(result: Result<LuckBean>) {
        if (result is Result.Success) {
            onSuccess(result.data)
            val loadingDialog = LoadingDialogHolder.dialog
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
            LoadingDialogHolder.dialog = null
        }
    }
}
