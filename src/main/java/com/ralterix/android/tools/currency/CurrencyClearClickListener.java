/*
 * Captures one activity and six views when built, then on every click hands them, with the clicked
 * view, to the static handleClearClick; it keeps no other state and does no work itself.
 */
package com.ralterix.android.tools.currency;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

// Forwards clicks to the activity together with the views of both currency rows.
public final class CurrencyClearClickListener implements View.OnClickListener {
    public final CurrencyLibActivity activity;
    public final EditText inputOne;
    public final TextView labelOne;
    public final ImageView iconOne;
    public final TextView labelTwo;
    public final TextView rateLabel;
    public final EditText inputTwo;

    /**
     * Argument order differs from the handler's order; labelOne, labelTwo and rateLabel share a
     * type, so swapping them compiles but routes the wrong view.
     */
    public CurrencyClearClickListener(TextView labelOne, ImageView iconOne, TextView labelTwo, EditText inputOne, CurrencyLibActivity activity, TextView rateLabel, EditText inputTwo) {
        this.activity = activity;
        this.inputOne = inputOne;
        this.labelOne = labelOne;
        this.iconOne = iconOne;
        this.labelTwo = labelTwo;
        this.rateLabel = rateLabel;
        this.inputTwo = inputTwo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CurrencyLibActivity.handleClearClick(this.activity, this.inputOne, this.labelOne, this.iconOne, this.labelTwo, this.rateLabel, this.inputTwo, view);
    }
}
