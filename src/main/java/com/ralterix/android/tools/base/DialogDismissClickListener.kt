/*
 * Handles a click for kind 0, which the two-argument constructor sets, with
 * CommonUtil.onDismissClick. Every other kind dismisses the dialog first and then runs the
 * callback.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

// Shared click listener; kind selects which dialog action runs.
class DialogDismissClickListener(private val kind: Int, private val dialog: Dialog, private val callback: ()->Unit): View.OnClickListener {
    constructor(callback: () -> Unit, dialog:Dialog) : this(0, dialog, callback)
    @Override
    override fun onClick(v:View) {
        when(kind) {
            0 -> {
                CommonUtil.onDismissClick(callback, dialog, v)
            }
            1 -> {
                dialog.dismiss()
                callback.invoke()
            }
            else -> {
                dialog.dismiss()
                callback.invoke()
            }
        }
    }
}
