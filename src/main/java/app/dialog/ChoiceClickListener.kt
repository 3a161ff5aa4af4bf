/*
 * Dismisses the dialog, then reports the choice fixed at construction: 1 when isConfirmed is true,
 * 0 otherwise.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class ChoiceClickListener(
    private val dialog: Dialog,
    private val isConfirmed: Boolean,
    private val callback: (Int) -> Unit
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
        if (isConfirmed) {
            callback.invoke(1)
        } else {
            callback.invoke(0)
        }
    }
}
