package app.dialog

import android.app.Dialog
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

/**
 * Mode fixes the types: a Dialog and a no-argument function for 0, two TextViews otherwise; 8 is
 * GONE, 0 VISIBLE.
 */
internal class VisibilitySwitchAction(
    private val mode: Int,
    private val first: KeyEvent.Callback,
    private val second: Any,
) : (View) -> Unit {
    // mode 0: dismiss the dialog and run the callback; otherwise hide the first text view and show the second
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                (first as Dialog).dismiss()
                (second as () -> Unit).invoke()
            }

            else -> {
                (first as TextView).visibility = 8
                (second as TextView).visibility = 0
            }
        }
    }
}
