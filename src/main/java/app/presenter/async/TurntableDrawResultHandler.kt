/*
 * Routes a turntable draw result to the success callback with its data. On failure it runs the
 * failure callback and then shows the error message as a toast.
 */
package app.presenter.async

import toast.ToastUtils2 as ToastUtils
import com.jallenia.base.data.bean.GetLuckBean
import com.jallenia.base.data.net.Result

class TurntableDrawResultHandler(
    private val onSuccess: (GetLuckBean) -> Unit,
    private val onFailure: () -> Unit,
) {
    suspend fun invoke(result: Result<GetLuckBean>) {
        if (result is Result.Success) {
            onSuccess(result.data)
        }

        if (result is Result.Failure) {
            onFailure()
            ToastUtils.showToast(result.errorMsg)
        }
    }
}
