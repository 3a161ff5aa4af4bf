/*
 * Shows a fixed network-unstable toast for any failure, ignoring the throwable, then runs the
 * caller's failure callback.
 */
package app.presenter.async

import toast.ToastUtils2

/**
 * 刮刮卡次数发放失败处理器
 */
class GuaguaAddNumFailure(
    private val onFailure: () -> Unit,
) {
    operator fun invoke(throwable: Throwable) {
        ToastUtils2.showToast("当前网络不稳定，请重新操作")
        onFailure()
    }
}
