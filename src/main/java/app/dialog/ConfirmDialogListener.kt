/*
 * On a click, passes the dialog to the callback and leaves closing it to that callback.
 */
package app.dialog

import android.app.Dialog
import android.view.View

// 确认按钮: (View) -> Unit
internal class ConfirmDialogListener(
    private val callback: (Dialog) -> Unit,
    private val dialog: Dialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        callback.invoke(dialog)
    }
}
