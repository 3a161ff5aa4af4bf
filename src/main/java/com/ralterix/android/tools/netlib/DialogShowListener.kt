/*
 * Adjusts a dialog when it is shown, with the constructor's type choosing one of four helper
 * routines or a full-screen window size; each helper gets both the stored Dialog and the
 * DialogInterface passed to onShow.
 */
package com.ralterix.android.tools.netlib

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import com.ralterix.android.tools.redenvelope.RewardDialogUtils

class DialogShowListener(
    @JvmField val dialog: Dialog,
    @JvmField val type: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when(type){
            0->DialogUtils.setFullSizeOnShow(this.dialog,dialog)
            1->RewardDialogUtils.onRewardDialogShow(this.dialog,dialog)
            2->RewardDialogUtils.onLunchRuleShow(this.dialog,dialog)
            3->com.ralterix.android.tools.widget.DialogUtils.onSaccadeResultDialogShow(this.dialog,dialog)
            // Types 4 and 5 and any other value all make the window fill the screen.
            4,5->this.dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            else->this.dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    }
}
