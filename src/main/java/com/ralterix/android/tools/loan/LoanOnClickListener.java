/*
 * Dispatches a view click to one of three static handlers, picked by the integer kind given at
 * construction, passing along the two stored objects and the clicked view.
 */
package com.ralterix.android.tools.loan;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.redenvelope.RewardDialogUtils;

import actions.DialogAction;

public final class LoanOnClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public LoanOnClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target and argument to its handler's types, so they must match the kind:
        // kind 0 needs a LoanFragment and an EditText, kind 1 a DialogAction and a Dialog.
        switch (this.kind) {
            case 0:
                LoanFragment.onEditTextClick((LoanFragment) this.target, (EditText) this.argument, view);
                return;
            case 1:
                RewardDialogUtils.onAdDialogClick((DialogAction) this.target, (Dialog) this.argument, view);
                return;
            // Any kind other than 0 or 1 lands here.
            default:
                BaseQuickAdapter.a((BaseViewHolder) this.target, (BaseQuickAdapter) this.argument, view);
                return;
        }
    }
}
