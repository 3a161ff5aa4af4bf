/*
 * Routes a scratch-card Result: Success shows a fixed toast and then passes the data to onSuccess,
 * while Failure shows the server's error message and then calls onFailure.
 */
package app.presenter.async

import toast.ToastUtils2
import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.base.data.net.Result

/**
 * 刮刮卡次数发放处理器
 * 成功时提示并回传数据，失败时提示错误信息并执行失败回调。
 */
class GuaguaAddNumHandler(
    private val onSuccess: (GuaGuaBean) -> Unit,
    private val onFailure: () -> Unit,
) {
    operator fun invoke(result: Result<GuaGuaBean>) {
        if (result is Result.Success) {
            ToastUtils2.showToast("次数已经发放")
            onSuccess(result.data)
        }
        // This is a separate check rather than an else, so a Result matching neither type triggers
        // no toast and no callback.
        if (result is Result.Failure) {
            ToastUtils2.showToast(result.errorMsg)
            onFailure()
        }
    }
}
