/*
 * Click handler that dismisses the dialog first and then calls a stored callback whose argument
 * count is chosen by mode.
 */
package app.dialog

import android.app.Dialog
import android.view.View

internal class DismissAndCallbackAction : (View) -> Unit {
    
    private val mode: Int
    private val dialog: Dialog
    
    /**
     * Held as a bare Function, so its real type must match the cast that invoke picks for mode, or
     * the cast throws at click time.
     */
    val value: Function<Unit>
    
    constructor(dialog: Dialog, value: Function<Unit>, mode: Int) {
        this.mode = mode
        this.dialog = dialog
        this.value = value
    }
    
    // mode 0 passes 0 to a one-argument callback, otherwise the callback takes no arguments
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                (value as (Int) -> Unit).invoke(0)
            }
            else -> {
                dialog.dismiss()
                (value as () -> Unit).invoke()
            }
        }
    }
}
