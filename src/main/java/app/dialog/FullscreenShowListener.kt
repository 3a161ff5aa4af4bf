/*
 * When shown, sizes the dialog's window to fill its parent in both dimensions; without a window
 * nothing happens.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.WindowManager

class FullscreenShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
}
