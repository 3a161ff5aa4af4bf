/*
 * Handles a clock-in Result by passing success data to the callback or showing a failure's message
 * as a warning toast. After either outcome, it dismisses the shared loading dialog if it is
 * showing and sets the holder to null.
 */
package app.presenter.async

import app.dialog.LoadingDialogHolder
import toast.ToastUtils2
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.data.net.Result

class ClockInDetailResultHandler(
    private val callback: ResultCallback<ClockInInfoBean>
) : suspend (Result<ClockInInfoBean>) -> Unit {
    override suspend fun invoke(result: Result<ClockInInfoBean>) {

        if (result is Result.Success) {
            callback(result.data)
        }

        if (result is Result.Failure) {
            ToastUtils2.showWarning(result.errorMsg)
        }

        // 关闭加载弹窗
        LoadingDialogHolder.dialog?.takeIf { it.isShowing }?.dismiss()
        LoadingDialogHolder.dialog = null
    }
}
