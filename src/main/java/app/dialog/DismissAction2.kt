package app.dialog

import android.app.Dialog
import android.view.View
import app.redpacket.SetDoublePointFlagAction
import app.ui.actions.FragmentActionThunk

/**
 * Mode 0 casts dialog to Dialog, and only the first public constructor sets mode 0, and it
 * takes a Dialog.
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
                (dialog as Dialog).dismiss()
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
    constructor(action: FragmentActionThunk, dialog: Dialog) : this(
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
