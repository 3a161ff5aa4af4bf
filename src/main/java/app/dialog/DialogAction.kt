/*
 * Click handler whose constructor picks the action's shape. A no-argument action makes the click
 * dismiss the dialog before running it, while a dialog-taking action receives the dialog
 * undismissed and decides itself. The stored mode records which cast is valid.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DialogAction : (View) -> Unit {
    private val mode : Int
    private val dialog : Dialog
    private val action : Function<*>

    constructor(action: () -> Unit, dialog: Dialog) {
        this.mode = 0
        this.dialog = dialog
        this.action = action
    }

    constructor(action: (target: Dialog) -> Unit, dialog: Dialog) {
        this.mode = 1
        this.dialog = dialog
        this.action = action
    }

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                (action as (() -> Unit)).invoke()
            }
            else -> {
                (action as ((target: Dialog) -> Unit)).invoke(dialog)
            }
        }
    }
}
