/*
 * Click handler that dismisses the dialog before running the action.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DismissAndInvokeAction(
    private val action: () -> Unit,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        action()
    }
}
