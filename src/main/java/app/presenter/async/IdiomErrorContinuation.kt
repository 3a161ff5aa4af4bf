/*
 * Error handler that shows a network-unstable toast, then runs the action captured at
 * construction.
 */
package app.presenter.async

import toast.ToastUtils2

class IdiomErrorContinuation(
    // Lambda or reference capture
    private val action: () -> Unit
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        ToastUtils2.showError("当前网络不稳定，请重新操作")
        action()
    }
    }
