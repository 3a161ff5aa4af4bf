package app.dialog

import android.app.Dialog
import android.view.View
import app.redpacket.SetDoublePointFlagAction
import app.ui.actions.FragmentActionThunk
import android.app.Dialog as ThemedDialog

/**
 * Mode 0 casts dialog to ThemedDialog, and only the first public constructor sets mode 0, and it
 * takes a ThemedDialog.
 */
internal class DismissAction2 private constructor(
    private val mode: Int,
    private val action: () -> Unit,
    private val dialog: Dialog,
) : (View) -> Unit {
    // mode 0 runs the action before dismissing, otherwise the dialog is dismissed first
    override fun invoke(p1: View) {
        when (mode) {
            0 -> {
                action()
                (dialog as ThemedDialog).dismiss()
            }

            else -> {
                dialog.dismiss()
                action()
            }
        }
    }

    /**
     * Mode 0: the thunk runs while the dialog is still showing, then the dialog is dismissed.
     */
    constructor(action: FragmentActionThunk, dialog: ThemedDialog) : this(
        mode = 0,
        action = action::invoke,
        dialog = dialog
    )

    /**
     * Mode 1: the dialog closes before SetDoublePointFlagAction runs.
     */
    constructor(dialog: Dialog, action: SetDoublePointFlagAction) : this(
        mode = 1,
        action = action,
        dialog = dialog
    )
}
