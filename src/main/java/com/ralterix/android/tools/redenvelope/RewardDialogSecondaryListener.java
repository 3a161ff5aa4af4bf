/*
 * Passes each click on a reward dialog's view, with the dialog held since construction, to
 * RewardDialogUtils.INSTANCE.onDialogViewClick.
 */
package com.ralterix.android.tools.redenvelope;

import android.app.Dialog;
import android.view.View;

public final class RewardDialogSecondaryListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int action;

    public RewardDialogSecondaryListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 and the default branch are identical, so whatever action was passed in, the
        // clicked view and stored dialog reach one handler.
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
