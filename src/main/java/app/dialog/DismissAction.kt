/*
 * Click handler that dismisses the dialog and then runs the action; both branches of the mode
 * switch do the same, so the mode value does not change the outcome.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DismissAction : (View) -> Unit {
    private val mode : Int
    private val dialog : Dialog
    private val action : () -> Unit

    constructor(mode: Int, dialog: Dialog, action: () -> Unit) {
        this.mode = mode
        this.dialog = dialog
        this.action = action
    }

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                action.invoke()
            }
            else -> {
                dialog.dismiss()
                action.invoke()
            }
        }
    }

}
