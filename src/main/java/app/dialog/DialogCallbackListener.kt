/*
 * On a click, hands the dialog to the callback without dismissing it.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DialogCallbackListener(
    private val callback: (Dialog) -> Unit,
    private val dialog: Dialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        callback.invoke(dialog)
    }
}
