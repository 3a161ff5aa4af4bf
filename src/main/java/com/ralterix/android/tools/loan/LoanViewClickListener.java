/*
 * Forwards a click to a loan-fragment or reward-dialog handler chosen by the kind passed last to
 * the constructor, handing it the three stored objects plus the clicked view.
 */
package com.ralterix.android.tools.loan;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ralterix.android.tools.base.BaseLibActivity;
import com.ralterix.android.tools.redenvelope.RewardDialogUtils;

import actions.DialogAction;

public final class LoanViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;
    /**
     * Third object, typed only as a key-event callback; kind 0 casts it to TextView, the default
     * case to Dialog.
     */
    public final KeyEvent.Callback callback;

    public LoanViewClickListener(Object obj, Object obj2, KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LoanFragment.onCreateViewClick((LoanFragment) this.target, (TextView) this.argument, (TextView) this.callback, view);
                return;
            // Every kind except 0 goes here.
            default:
                RewardDialogUtils.onVariableCallbackClick((BaseLibActivity) this.target, (DialogAction) this.argument, (Dialog) this.callback, view);
                return;
        }
    }
}
