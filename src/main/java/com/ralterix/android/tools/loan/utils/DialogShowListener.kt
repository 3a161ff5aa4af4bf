/*
 * Once the dialog is visible, it resizes the dialog's window to MATCH_PARENT in both dimensions;
 * mode 0 hands this to DialogUtils.onShowFullScreen.
 */
package com.ralterix.android.tools.loan.utils

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

// 弹窗显示时将窗口铺满屏幕
class DialogShowListener(val dialog: Dialog, val mode: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // Every mode value gives the same layout, and a null window is skipped.
        when(mode) {
            0 -> DialogUtils.onShowFullScreen(dialog, di)
            1 -> dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            else -> dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }
}
