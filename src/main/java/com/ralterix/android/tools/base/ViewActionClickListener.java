/*
 * Forwards a click to a dialog-button handler or to one of two fragment text-click handlers,
 * chosen by an integer fixed at construction. Each case casts the stored param and host to the
 * types its handler expects, so construction must supply a Function0 or a TextView and a host that
 * fit the action number.
 */
package com.ralterix.android.tools.base;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ralterix.android.tools.conversion.MonetaryUnitFragment;
import com.ralterix.android.tools.widget.encourage.EncouragementFragment;

import kotlin.jvm.functions.Function0;

public final class ViewActionClickListener implements View.OnClickListener {
    public final int actionType;
    public final View.OnCreateContextMenuListener hostRef;
    public final Object param;

    public ViewActionClickListener(int i, View.OnCreateContextMenuListener listener, Object obj) {
        this.actionType = i;
        this.param = obj;
        this.hostRef = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // actionType selects which handler receives the click
        switch (this.actionType) {
            case 0:
                CommonUtil.onDialogButtonClick((Function0) this.param, (Dialog) this.hostRef, view);
                return;
            // Case 1 and the default case both expect param to be a TextView; only the host type
            // differs.
            case 1:
                MonetaryUnitFragment.onUnitTextClick((TextView) this.param, (MonetaryUnitFragment) this.hostRef, view);
                return;
            default:
                EncouragementFragment.onEncouragementTextClick((TextView) this.param, (EncouragementFragment) this.hostRef, view);
                return;
        }
    }
}
