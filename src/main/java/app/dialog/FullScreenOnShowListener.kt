/*
 * Once the dialog shows, stretches its window to MATCH_PARENT (-1) in both dimensions.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface

internal class FullScreenOnShowListener(
    private val dialog: Dialog,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        dialog.window?.setLayout(-1, -1)
    }
}
