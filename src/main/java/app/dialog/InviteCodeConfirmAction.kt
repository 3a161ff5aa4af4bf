/*
 * Checks an invite code field on click. Blank or whitespace-only input shows a toast; otherwise
 * the trimmed code and the dialog go to onConfirm, since this action never dismisses the dialog
 * itself.
 */
package app.dialog

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import toast.ToastUtils2

internal class InviteCodeConfirmAction(
    private val editText: EditText,
    private val onConfirm: (Dialog, String) -> Unit,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (TextUtils.isEmpty(editText.text.toString().trim())) {
            ToastUtils2.showToast("您还没有填写邀请码")
        } else {
            val inviteCode = editText.text.toString().trim()
            onConfirm(dialog, inviteCode)
        }
    }
}
