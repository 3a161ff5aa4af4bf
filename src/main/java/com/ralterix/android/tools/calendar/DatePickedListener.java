/*
 * Adapts a date picker ActionListener callback into a call to
 * GregorianToDataActivity.applyPickedDate, passing the activity and two text views captured at
 * construction plus the three picked values unchanged.
 */
package com.ralterix.android.tools.calendar;

import android.widget.TextView;

import picker.ActionListener;

public final class DatePickedListener implements ActionListener {
    public final TextView yearText;
    public final GregorianToDataActivity activity;
    public final TextView dateText;

    /**
     * The first TextView is stored as yearText and the second as dateText.
     */
    public DatePickedListener(GregorianToDataActivity gregorianToDataActivity, TextView textView, TextView textView2) {
        this.yearText = textView;
        this.activity = gregorianToDataActivity;
        this.dateText = textView2;
    }

    @Override
    public final void onDatePicked(int i, int i2, int i3) {
        TextView textView = dateText;
        GregorianToDataActivity.applyPickedDate(yearText, activity, textView, i, i2, i3);
    }
}
