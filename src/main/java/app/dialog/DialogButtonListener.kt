/*
 * A click listener whose kind sets the order of steps. Kind 0 passes the dialog to a (Dialog) ->
 * Unit action. Kind 1 runs a no-argument action and then dismisses. Any other kind dismisses first
 * and then runs the action.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import app.redpacket.SetDoublePointFlagAction

// 弹窗按钮点击: (View) -> Unit
internal class DialogButtonListener(
    private val kind: Int,
    private val dialog: Dialog,
    private val action: Any,
) : (View) -> Unit {

    /**
     * Creates the dismiss-first form (kind 2) around a SetDoublePointFlagAction.
     */
    constructor(
        dialog: Dialog,
        action: SetDoublePointFlagAction
    ) : this(2, dialog, action)

    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (action as (Dialog) -> Unit).invoke(dialog)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (action as () -> Unit).invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                (action as () -> Unit).invoke()
            }
        }
    }
}
