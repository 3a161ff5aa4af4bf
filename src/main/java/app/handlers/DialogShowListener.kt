/*
 * Dialog show listener that sizes or sets up the dialog once it is shown. Kind 1 delegates to
 * RewardDialogUtils; kind 0 and any other kind both stretch the window to fill the screen.
 */
package app.handlers

import android.app.Dialog
import android.content.DialogInterface
import com.ralterix.android.tools.redenvelope.RewardDialogUtils

class DialogShowListener(val dialog: Dialog, val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        when (kind) {
            0 -> {
                // Stretch the dialog window to match the parent in both directions
                dialog.window?.setLayout(-1, -1)
            }
            1 -> {
                // Passes both the held dialog and the shown interface on to the reward-dialog
                // setup.
                RewardDialogUtils.onRewardDialogShow(dialog, dialogInterface)
            }
            else -> {
                // Same full-screen layout as kind 0.
                dialog.window?.setLayout(-1, -1)
            }
        }
    }
}
