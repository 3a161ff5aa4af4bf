/*
 * Click callback that dismisses the held dialog, whichever view was clicked.
 */
package app.handlers

import android.app.Dialog
import android.view.View

/**
 * dialog dismiss 点击回调（(View) -> Any?）。
 */
class DialogDismissClickHandler(
    private val dialog: Dialog,
    private val id: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
    }
}
