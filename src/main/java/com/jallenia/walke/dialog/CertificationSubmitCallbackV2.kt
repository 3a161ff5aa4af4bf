/*
 * Implements a plain two-argument function type, so an instance can be passed wherever a (success,
 * message) callback is expected. The whole reaction runs in one block posted through errorView. On
 * success a non-empty message is toasted, then CertificationSubmitCallback.showSuccess receives
 * the dialog and shareTag. On failure errorView is made visible and shows the message.
 */
package com.jallenia.walke.dialog

import android.view.View
import android.widget.TextView
import toast.ToastUtils2

/**
 * Answer to a new withdrawal with real-name details. On success the server's tips are shown and
 * the success screen replaces the form; on failure the form shows the server's reason. Views are
 * touched on the main thread, as the answer may come on a worker thread.
 */
class CertificationSubmitCallbackV2(
    private val dialog: CertificationDialog,
    private val shareTag: String?,
    private val errorView: TextView
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, errorMsg: String?) {
        errorView.post {
            if (success) {
                if (!errorMsg.isNullOrEmpty()) {
                    ToastUtils2.showToast(errorMsg)
                }
                CertificationSubmitCallback.showSuccess(dialog, shareTag)
            } else {
                errorView.visibility = View.VISIBLE
                // A null errorMsg leaves the line blank, because TextView shows null text as an
                // empty string.
                errorView.text = errorMsg
            }
        }
    }
}
