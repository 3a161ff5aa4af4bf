/*
 * On a failed turntable draw, runs the retry action and then shows a network toast.
 */
package app.presenter.async

import toast.ToastUtils2

/**
 * 转盘抽奖失败处理
 */
class TurntableDrawErrorHandler(private val onRetry: () -> Unit) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(throwable: Throwable) {
        onRetry()
        ToastUtils2.showToast("当前网络不稳定，请重新操作")
    }
}
