/*
 * Routes a view click to one of two static handlers, chosen by an integer fixed at construction.
 * It passes the stored callback, the dialog and the clicked view to that handler unchanged.
 */
package com.ralterix.android.tools.base;

import android.app.Dialog;
import android.view.View;

import com.ralterix.android.tools.redenvelope.RewardDialogUtils;

import kotlin.jvm.functions.Function0;

public final class DialogActionListener implements View.OnClickListener {
    public final int actionType;
    public final Function0 callback;
    public final Dialog dialog;

    public DialogActionListener(int i, Dialog dialog, Function0 function0) {
        this.actionType = i;
        this.callback = function0;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // actionType selects which handler receives the click
        switch (this.actionType) {
            case 0:
                CommonUtil.onDialogClick(this.callback, this.dialog, view);
                return;
            // Any value other than 0, including negatives, reaches the RewardDialogUtils handler.
            default:
                RewardDialogUtils.closeShakeRedDialog(this.callback, this.dialog, view);
                return;
        }
    }
}
