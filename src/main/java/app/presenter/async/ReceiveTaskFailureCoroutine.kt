/*
 * Shows the same network-unstable toast whatever error is passed in.
 */
package app.presenter.async

import toast.ToastUtils2

suspend fun receiveTaskFailureCoroutine(err: Throwable) {
    ToastUtils2.show("当前网络不稳定，请重新操作")
}
