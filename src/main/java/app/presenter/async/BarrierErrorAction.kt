/*
 * An error callback that ignores the Throwable and shows one fixed toast message.
 */
package app.presenter.async

import toast.ToastUtils2

internal class BarrierErrorAction : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        ToastUtils2.show("当前网络不稳定，请重新操作")
    }
}
