/*
 * On click, dismisses the dialog first, then runs the action.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DismissDialogClickListener(
    private val action : () -> Unit,
    private val dialog : Dialog
) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
        action.invoke()
    }

}
