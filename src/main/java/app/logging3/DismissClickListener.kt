/*
 * Click handler that dismisses the given dialog, then removes a layout listener wrapping onClose
 * from the view's tree observer.
 */
package app.logging3

import android.app.Dialog
import android.view.View

class DismissClickListener(
    private val dialog: Dialog,
    private val view: View,
    private val onClose: ErrorWrapper,
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        view.viewTreeObserver.removeOnGlobalLayoutListener(CallbackLayoutListener(onClose))
    }

}
