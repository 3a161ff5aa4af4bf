/*
 * Reports any failure with one fixed error toast and ignores the throwable itself.
 */
package com.jallenia.base.presenter

import toast.ToastUtils2

class DoubleSignErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        ToastUtils2.showErrorToast("当前网络不稳定，请重新操作")
    }

}
