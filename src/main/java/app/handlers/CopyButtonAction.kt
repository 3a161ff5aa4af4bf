/*
 * A dialog button action that copies AppConfig2's service number as plain text labelled "qq",
 * shows a confirmation toast, then dismisses the dialog.
 */
package app.handlers

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.dialog.AppConfig2
import toast.ToastUtils2

/**
 * Copy button of the QQ dialog: puts the service QQ number on the clipboard, says so, and closes
 * the dialog. kind is the dispatcher slot the caller passes; this action has one branch.
 */
class CopyButtonAction(private val dialog: Dialog, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // The nullable cast lets a null service through; in that case nothing is copied, but the
        // toast is still shown and the dialog still closes.
        val clipboard = dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText("qq", AppConfig2.serviceQq))
        ToastUtils2.show("复制成功")
        dialog.dismiss()
    }
}
