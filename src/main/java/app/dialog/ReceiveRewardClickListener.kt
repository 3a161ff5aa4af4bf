/*
 * Links one reward row's button to a shared claim callback, with the row index fixed when the
 * listener is built.
 */
package app.dialog

import android.app.Dialog
import android.view.View

/**
 * Claim button of one reward row in a dialog: closes the dialog, then hands the row's index to
 * onReceive, which claims that reward.
 */
class ReceiveRewardClickListener(
    private val dialog: Dialog,
    private val onReceive: (Int) -> Unit,
    private val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The dialog is closed first, so onReceive always runs after the dialog is gone.
        dialog.dismiss()
        onReceive(index)
    }
}
