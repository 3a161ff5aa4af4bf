/*
 * Click handler that runs the action first, then dismisses the dialog.
 */
package app.dialog

import android.view.View
import android.app.Dialog

internal class DismissThenAction(
    private val action: () -> Unit,
    private val dialog: Dialog,
) : (View) -> Unit {
    override fun invoke(p1: View) {
        action()
        dialog.dismiss()
    }
}
