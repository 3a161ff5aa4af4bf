/*
 * Resizes the held dialog's window to match its parent in both width and height as soon as the
 * dialog is shown.
 */
package app.ui.actions

import android.app.Dialog
import android.content.DialogInterface

class FullscreenDialogShowListener(
    private val dialog: Dialog,
    private val kind: Int
) : DialogInterface.OnShowListener {
    /**
     * Sizes the constructor's dialog rather than the DialogInterface argument. The window is
     * null-checked, so a missing window leaves the size unchanged.
     */
    override fun onShow(dialog: DialogInterface) {
        // Both branches apply the same layout, so any kind value, for example 0 or 5, gives a
        // full-size window.
        when (kind) {
            0 -> this.dialog.window?.setLayout(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT
            )
            else -> {
                this.dialog.window?.setLayout(
                    android.view.WindowManager.LayoutParams.MATCH_PARENT,
                    android.view.WindowManager.LayoutParams.MATCH_PARENT
                )
            }
        }
    }
}
