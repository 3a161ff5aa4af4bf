// Stand-in for NCalendar's Miui10Calendar (not served): a month calendar view.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** A month calendar; see {@link NCalendar}. */
public class Miui10Calendar extends NCalendar {

    /**
     * This stub shows only a month grid, while the library's Miui10Calendar folds between month
     * and week views.
     */
    public Miui10Calendar(Context context) {
        super(context);
    }

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
