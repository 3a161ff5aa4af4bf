/*
 * Shows a network-unstable retry toast for any failed extra-reward call.
 */
package app.presenter.async

import toast.ToastUtils2 as ToastUtils

class IdiomExtraRewardErrorHandler {
    suspend fun invoke(throwable: Throwable) {
        ToastUtils.showToast("当前网络不稳定，请重新操作")
    }
}
