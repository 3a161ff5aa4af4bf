package com.ralterix.android.tools.conversion;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralterix.android.tools.redenvelope.RewardDialogUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback source;
    public final Object payload;

    public DispatchClickListener(int type, KeyEvent.Callback source, Object payload) {
        this.type = type;
        this.payload = payload;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        // type 0: number transition input; any other type: reward dialog
        switch (this.type) {
            case 0:
                // Type 0 requires an EditText payload and a TextView source; any other pairing
                // throws ClassCastException here.
                NumberTransitionFragment.onTransitionClick((EditText) this.payload, (TextView) source, view);
                return;
            // Every nonzero type lands here, so the source must be a Dialog and the payload an
            // () -> Unit.
            default:
                RewardDialogUtils.confirmRewardDialog((Function0<Unit>) payload, (Dialog) source, view);
                return;
        }
    }
}
