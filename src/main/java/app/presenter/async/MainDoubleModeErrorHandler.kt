/*
 * Handles a failed double-mode start by showing a network-unstable toast.
 */
package app.presenter.async

import toast.ToastUtils2

/**
 * startDoubleMode 错误处理
 */
suspend fun MainDoubleModeErrorHandler(throwable: Throwable) {
    ToastUtils2.showToast("当前网络不稳定，请重新操作")
}
