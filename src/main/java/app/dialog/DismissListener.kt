/*
 * The private constructor is reached only through the two public ones, so kind always matches the
 * action's type. The (dialog, action) constructor gives kind 0, which dismisses and then runs the
 * no-argument action. The (action, dialog) constructor gives kind 1, which passes the dialog to
 * the action.
 */
package app.dialog

import android.app.Dialog
import android.view.View

// 弹窗按钮点击: (View) -> Unit
internal class DismissListener private constructor(
    private val kind: Int,
    private val dialog: Dialog,
    private val action: Any,
) : (View) -> Unit {

    constructor(dialog: Dialog, action: () -> Unit) : this(0, dialog, action)

    constructor(action: (Dialog) -> Unit, dialog: Dialog) : this(1, dialog, action)

    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                (action as () -> Unit).invoke()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (action as (Dialog) -> Unit).invoke(dialog)
            }
        }
    }
}
