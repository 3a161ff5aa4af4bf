/*
 * Forwards a click on a reward dialog's view, together with the dialog stored at construction, to
 * RewardDialogUtils.INSTANCE.onDialogViewClick.
 */
package com.ralterix.android.tools.redenvelope;

import android.app.Dialog;
import android.view.View;

public final class RewardDialogPrimaryListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    public RewardDialogPrimaryListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 and every other value make the same call, so the stored code does not change
        // what a click does.
        switch (action) {
            case 0: {
                RewardDialogUtils.INSTANCE.onDialogViewClick(dialog, view);
                break;
            }
            default: {
                RewardDialogUtils.INSTANCE.onDialogViewClick(dialog, view);
                break;
            }
        }
    }
}
