/*
 * Suspend result handler for idiom detail that passes success data to onSuccess and toasts a
 * failure's message, then dismisses and clears the shared loading dialog.
 */
package app.presenter.async

import com.jallenia.base.data.bean.IdiomGuessDetail
import com.jallenia.base.data.net.Result
import toast.ToastUtils2
import app.dialog.LoadingDialogHolder

class IdiomDetailResultHandler(
    private val onSuccess: (IdiomGuessDetail) -> Unit
) : suspend (Result<IdiomGuessDetail>) -> Unit {
    override suspend fun invoke(result: Result<IdiomGuessDetail>) {
        if (result is Result.Success<IdiomGuessDetail>) {
            onSuccess(result.data)
        }
        if (result is Result.Failure) {
            ToastUtils2.showToast(result.errorMsg)
        }
        // Runs after either branch, including results that are neither Success nor Failure.
        LoadingDialogHolder.dialog?.takeIf { it.isShowing }?.dismiss()
        LoadingDialogHolder.dialog = null
    }
}
