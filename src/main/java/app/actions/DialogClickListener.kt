/*
 * Reads the typed suggestion from the EditText found inside view. Only when it is not blank does
 * it close the dialog, thank the user and run callback.
 */
package app.actions

import android.app.Dialog
import android.view.View
import android.widget.EditText
import com.day.walker.R
import toast.ToastUtils2

/**
 * Submit button of the close-feedback suggestion dialog (kind 2, the only kind the dialogs use):
 * with no text typed into et it only asks for one; otherwise the dialog closes, the user is thanked
 * and callback runs, which closes the ad the feedback was about.
 */
class DialogClickListener(
    private val kind: Int,
    private val dialog: Dialog,
    private val callback: () -> Unit,
    private val view: View,
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Trimmed first, so input of only spaces counts as empty and keeps the dialog open.
        val suggestion = view.findViewById<EditText>(R.id.et).text.toString().trim()
        if (suggestion.isEmpty()) {
            ToastUtils2.showToast("请输入您的建议")
            return
        }
        // Dismiss runs before the callback, so the dialog is already closed when the callback
        // runs.
        dialog.dismiss()
        ToastUtils2.showToast("感谢您的反馈")
        callback()
    }
}
