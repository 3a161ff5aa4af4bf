/*
 * Click callback that dismisses the dialog it was built with; the clicked view itself is not used.
 */
package app.handlers

import android.app.Dialog
import android.view.View

/**
 * Dismisses the dialog on click.
 */
class DialogDismissLambda(
    val dialog: Dialog,
    val type: Int,
) : Function1<View, Unit> {

    override fun invoke(param: View) {
        when (type) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
