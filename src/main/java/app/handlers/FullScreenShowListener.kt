/*
 * When the dialog is shown, its window is stretched to fill the screen in width and height. Both
 * kind branches make the same call, and nothing happens if the dialog has no window.
 */
package app.handlers

import android.app.Dialog
import android.content.DialogInterface
import android.view.WindowManager

class FullScreenShowListener(val dialog: Dialog, val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        when (kind) {
            0 -> {
                dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
            else -> {
                dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }
        }
    }
}
