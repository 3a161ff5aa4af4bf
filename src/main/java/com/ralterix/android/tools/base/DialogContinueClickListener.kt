/*
 * Routes a click by constructor: the lambda form passes the callback, dialog and view to
 * CommonUtil.onContinueClick, and the WithdrawRewardAction form dismisses the dialog and then runs
 * that action.
 */
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

import app.handlers.WithdrawRewardAction

// Shared click listener; kind selects which dialog action runs.
class DialogContinueClickListener private constructor(private val kind: Int, private val dialog: Dialog, private val callback: Function0<Unit>): View.OnClickListener {
    constructor(callback: () -> Unit, dialog:Dialog) : this(0, dialog, callback)
    constructor(dialog: Dialog, callback: WithdrawRewardAction) : this(1, dialog, { callback() })
    @Override
    override fun onClick(v:View) {
        when(kind) {
            0 -> {
                CommonUtil.onContinueClick(callback, dialog, v)
            }
            else -> {
                dialog.dismiss()
                callback.invoke()
            }
        }
    }
}
