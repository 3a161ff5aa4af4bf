/*
 * Shows one fixed toast for any throwable, ignoring its details.
 */
package app.presenter.async

import toast.ToastUtils2 as ToastUtils

class GuaGuaErrorHandler {
    fun handle(throwable: Throwable) {
        ToastUtils.show("当前网络不稳定，请重新操作")
    }
}
