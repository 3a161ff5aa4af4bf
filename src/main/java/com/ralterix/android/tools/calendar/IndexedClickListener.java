/*
 * Lets one click listener class serve several screens: the integer given at construction picks
 * which static handler gets the click, and the stored target is cast to that handler's expected
 * type at click time.
 */
package com.ralterix.android.tools.calendar;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.ralterix.android.tools.loan.LoanRateLibActivity;
import com.ralterix.android.tools.redenvelope.RewardDialogUtils;
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity;

public final class IndexedClickListener implements View.OnClickListener {
    public final int routeId;
    public final KeyEvent.Callback target;

    /**
     * Each routeId needs a matching target: 0 a FestivalAndSolarTermActivity, 1 a
     * LoanRateLibActivity, 2 a Dialog, anything else a View; a mismatch throws ClassCastException.
     */
    public IndexedClickListener(KeyEvent.Callback keyEventCallback, int i) {
        this.routeId = i;
        this.target = keyEventCallback;
    }

    @Override
    public final void onClick(View view) {
        // routeId selects which handler receives the click and how target is cast
        switch (routeId) {
            case 0:
                FestivalAndSolarTermActivity.onViewClicked((FestivalAndSolarTermActivity) target, view);
                return;
            case 1:
                LoanRateLibActivity.onViewClicked((LoanRateLibActivity) target, view);
                return;
            case 2:
                RewardDialogUtils.INSTANCE.onDialogViewClick((Dialog) target, view);
                return;
            default:
                PasswordGenerationActivity.onViewClicked((View) target, view);
        }
    }
}
