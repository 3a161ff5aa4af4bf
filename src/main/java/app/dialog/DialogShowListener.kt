/*
 * Once the dialog shows, stretches its window to match the parent in width and height; a
 * windowless dialog is untouched.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.WindowManager

class DialogShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
