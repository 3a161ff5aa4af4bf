/*
 * Toasts a fixed network-error message on the main dispatcher. The throwable's details are never
 * shown.
 */
package app.presenter.async

import toast.ToastUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 提现请求失败时在主线程提示
 */
suspend fun withdrawFailureCoroutine(throwable: Throwable) {
    withContext(Dispatchers.Main) {
        ToastUtils2.show("请求错误，请检查网络")
    }
}
