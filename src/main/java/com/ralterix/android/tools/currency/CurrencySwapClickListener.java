/*
 * Holds the activity and six row views fixed at construction and, on each click, passes them plus
 * the clicked view to the static handleSwapClick in the handler's own order; nothing changes here.
 */
package com.ralterix.android.tools.currency;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

// Forwards clicks to the activity together with the views of both currency rows.
public final class CurrencySwapClickListener implements View.OnClickListener {
    public final CurrencyLibActivity activity;
    public final EditText inputOne;
    public final TextView labelOne;
    public final ImageView iconOne;
    public final TextView labelTwo;
    public final TextView rateLabel;
    public final EditText inputTwo;

    /**
     * Parameters come in a different order than the fields and the handler call; the three
     * TextView arguments are interchangeable to the compiler, so a misordered caller still builds.
     */
    public CurrencySwapClickListener(TextView labelOne, ImageView iconOne, TextView labelTwo, EditText inputOne, CurrencyLibActivity activity, TextView rateLabel, EditText inputTwo) {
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
        CurrencyLibActivity.handleSwapClick(this.activity, this.inputOne, this.labelOne, this.iconOne, this.labelTwo, this.rateLabel, this.inputTwo, view);
    }
}
