/*
 * Builds, shows and returns a dialog, so the caller can also dismiss it.
 */
package com.ralterix.android.tools.calendar.utils

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.ralterix.android.tools.calendar.R

/**
 * Dialogs of the calendar pages.
 */
object DialogUtils {

    /**
     * Explains that reading the data usage needs usage access; confirm dismisses it and runs
     * onConfirm (which opens the usage access settings), cancel only dismisses it.
     */
    @JvmStatic
    fun showAppUsagePermissionDialog(activity: Activity, onConfirm: () -> Unit): Dialog {
        // The theme comes from the base module's R, while the layout and button ids come from this
        // module's R.
        val dialog = Dialog(activity, com.ralterix.android.tools.base.R.style.BaseDialogTheme)
        dialog.setContentView(R.layout.dialog_app_usage_permission)
        // Dismissed before onConfirm runs, so the dialog is already gone when the next page opens.
        // A layout without the button gives null, and no handler is set.
        dialog.findViewById<View>(R.id.must_confirm_any)?.setOnClickListener {
            dialog.dismiss()
            onConfirm()
        }
        dialog.findViewById<View>(R.id.must_cancel_any)?.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }
}
