/*
 * On a network error, shows a toast and reports failure.
 */
package app.presenter.async

import toast.ToastUtils2

fun wechatBindErrorContinuation(it: Throwable, onResult: (Boolean) -> Unit) {
    ToastUtils2.showToast("当前网络不稳定，请重新操作")
    onResult.invoke(false)
}
