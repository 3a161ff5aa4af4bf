/*
 * Turns the result of a resubmission into dialog changes: invoke moves onto the main thread
 * through the error view, then either swaps the form for the success screen or reveals the error
 * text.
 */
package com.jallenia.walke.dialog

import android.view.View
import android.widget.TextView
import com.day.walker.R

/**
 * Answer to resubmitting the real-name details of a refused withdrawal. On success the form
 * closes and the success screen opens (tagged shareTag); on failure the form stays and shows the
 * server's reason. The answer may come on a worker thread, so the views are touched on the main
 * thread.
 */
class CertificationSubmitCallback(
    private val dialog: CertificationDialog,
    private val shareTag: String?,
    private val errorView: TextView
) : (Boolean, String?) -> Unit {

    /**
     * As a (Boolean, String?) -> Unit, an instance can be passed wherever the submit call expects
     * that lambda.
     */
    override fun invoke(success: Boolean, errorMsg: String?) {
        errorView.post {
            if (success) {
                showSuccess(dialog, shareTag)
            } else {
                errorView.visibility = View.VISIBLE
                // A null errorMsg leaves the label visible but empty.
                errorView.text = errorMsg
            }
        }
    }

    companion object {
        /**
         * Closes the form and opens the success screen, which runs the form's successCallback
         * when confirmed.
         */
        fun showSuccess(dialog: CertificationDialog, shareTag: String?) {
            // Without a host activity, the form is neither dismissed nor replaced.
            val host = dialog.hostActivity ?: return
            // The form is dismissed before the success screen is shown, so the two never appear
            // together.
            dialog.dismiss()
            CertificationDialog(host, R.layout.dialog_certification_success_layout).apply {
                successCallback = dialog.successCallback
                show(host.supportFragmentManager, shareTag)
            }
        }
    }
}
