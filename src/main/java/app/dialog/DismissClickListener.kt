/*
 * Closes a dialog from one of its buttons, then runs the action that kind selects, casting action
 * to the matching function type.
 */
package app.dialog

import android.app.Dialog
import android.view.View

/**
 * A dialog button that closes the dialog: kind 0 then reports 0 (refused) to an (Int) -> Unit
 * action; any other kind runs a no-argument action.
 */
class DismissClickListener(
    private val dialog: Dialog,
    private val action: Any,
    private val kind: Int
) : (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        dialog.dismiss()
        // If kind does not match action's real function type, the cast throws ClassCastException
        // after the dialog is already closed.
        if (kind == 0) {
            (action as (Int) -> Unit).invoke(0)
        } else {
            (action as () -> Unit).invoke()
        }
    }
}
