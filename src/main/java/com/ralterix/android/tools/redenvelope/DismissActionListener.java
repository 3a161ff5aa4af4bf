package com.ralterix.android.tools.redenvelope;

import android.content.DialogInterface;
import android.widget.TextView;

/**
 * One dismiss listener serves several dialogs, and the int passed at construction picks the
 * handler. The text view is handed on unchanged to whichever handler runs.
 */
public final class DismissActionListener implements DialogInterface.OnDismissListener {

    public final TextView view;
    public final int action;

    public DismissActionListener(TextView view, int action) {

        this.action = action;
        this.view = view;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // action 0 is the sign dialog; any other value uses the shared text view handler
        switch (action) {
            case 0:{
                DialogUtils.onSignDismiss(view, dialog);
                break;
            }
            default:{
                // Every action except 0 lands here: the button's animation stops and it returns to
                // its resting size.
                new app.dialog.ViewResetOnDismiss(view).onDismiss(dialog);
                break;
            }
        }
    }
}
