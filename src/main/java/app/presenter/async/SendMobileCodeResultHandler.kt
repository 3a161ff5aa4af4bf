package app.presenter.async

import com.jallenia.base.data.net.ApiResponse
import com.jallenia.base.data.net.Result
import app.dialog.LoadingDialogHolder
import app.handlers.ActionThunk
import toast.ToastUtils2

internal class SendMobileCodeResultHandler(private val onSuccess: ActionThunk) :
    suspend (Result<ApiResponse<*>>) -> Unit {
    override suspend fun invoke(p1: Result<ApiResponse<*>>) {
        when (p1) {
            is com.jallenia.base.data.net.Result.Success -> {
                // The callback runs before the toast and only on success.
                onSuccess()
                ToastUtils2.show("发送成功")
            }
            is com.jallenia.base.data.net.Result.Failure -> {
                // Failures show the server's message rather than a generic one.
                ToastUtils2.show(p1.errorMsg)
            }
        }
        // Runs for both outcomes, so the loading dialog never stays up after a reply.
        LoadingDialogHolder.loadingDialog?.let { dialog ->
            if (dialog.isShowing) dialog.dismiss()
        }
        LoadingDialogHolder.loadingDialog = null
    }
}
