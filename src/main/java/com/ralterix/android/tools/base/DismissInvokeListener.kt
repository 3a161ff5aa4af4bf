/*
 * The same dismiss-then-run listener without a kind; the value action returns is dropped.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

/**
 * A dialog button that dismisses dialog and then runs action.
 */
class DismissInvokeListener(
    private val dialog: Dialog,
    private val action: () -> Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        action.invoke()
    }
}
