/*
 * A confirm-dialog listener whose click does nothing, so cancelling only closes the dialog.
 */
package androidx.appcompat.view.menu

import app.speedtest.ConfirmDialog

/**
 * The cancel button of a confirm dialog (kind 4): the dialog has already closed itself, so there
 * is nothing more to do.
 */
class a_2(private val kind: Int) : ConfirmDialog.OnClickListener {
    override fun onClick() {
    }
}
