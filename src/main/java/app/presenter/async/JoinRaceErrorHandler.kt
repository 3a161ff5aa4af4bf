/*
 * Shows a fixed network-unstable warning toast for any throwable and ignores its details.
 */
package app.presenter.async

import toast.ToastUtils2

class JoinRaceErrorHandler: suspend (Throwable) -> Unit {

    override suspend fun invoke(throwable: Throwable) {
        ToastUtils2.showWarning("当前网络不稳定，请重新操作")
    }

}
