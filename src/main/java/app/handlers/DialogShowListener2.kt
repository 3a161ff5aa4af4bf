/*
 * Sets the dialog window's layout when it is shown. Every kind passes -1 for width and height, so
 * kind does not change the result.
 */
package app.handlers

import android.app.Dialog
import android.content.DialogInterface

class DialogShowListener2(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        when (kind) {
            0 -> dialog.window?.setLayout(-1, -1)
            1 -> dialog.window?.setLayout(-1, -1)
            else -> dialog.window?.setLayout(-1, -1)
        }
    }
}
