/*
 * Handles a GuaGuaBean Result. It first dismisses and clears the shared loading dialog, then
 * passes success data to the callback or shows a failure's message as a warning toast.
 */
package app.presenter.async

import app.dialog.LoadingDialogHolder
import toast.ToastUtils2
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result

class GuaguaInfoResultHandler(
    private val callback: ResultCallback<GuaGuaBean>,
    private val showLoading: Boolean,
) : suspend (Result<GuaGuaBean>) -> Unit {
    override suspend fun invoke(result: Result<GuaGuaBean>) {

        // 关闭加载弹窗
        LoadingDialogHolder.dialog?.takeIf { it.isShowing }?.dismiss()
        LoadingDialogHolder.dialog = null

        if (result is Result.Success) {
            callback(result.data)
        }

        if (result is Result.Failure) {
            ToastUtils2.showWarning(result.errorMsg)
        }

        // 关闭加载弹窗
        if (showLoading) {
            LoadingDialogHolder.dialog?.takeIf { it.isShowing }?.dismiss()
            LoadingDialogHolder.dialog = null
        }
    }
}
