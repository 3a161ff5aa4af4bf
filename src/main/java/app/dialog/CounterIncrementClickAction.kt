/*
 * On click, dismisses the dialog, then reports the index plus one, so index 0 is reported as 1.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class CounterIncrementClickAction(
    private val dialog : Dialog,
    private val onSelect : (Int) -> Unit,
    private val index : Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        val i = index + 1
        onSelect.invoke(i)
    }
}
