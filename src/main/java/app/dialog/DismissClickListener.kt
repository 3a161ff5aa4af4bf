package app.dialog

import android.app.Dialog
import android.view.View

/**
 * A dialog button: kind 0 hands the dialog to the action, which decides whether to close it;
 * any other kind dismisses the dialog and then runs the no-argument action.
 */
class DismissClickListener(
    private val dialog: Dialog,
    private val action: Any,
    private val kind: Int
) : (View) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        if (kind == 0) {
            (action as (Dialog) -> Unit).invoke(dialog)
        } else {
            dialog.dismiss()
            (action as () -> Unit).invoke()
        }
    }
}
