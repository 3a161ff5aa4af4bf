// Stand-in for NCalendar's calendar attributes (not served): what a calendar draws with.
package com.necer.calendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** The look shared by a calendar's cells; fields keep the compiled names callers use. */
public class CalendarAttrs {

    /** Drawn behind the grid. */
    public Drawable m0 = new ColorDrawable(Color.TRANSPARENT);
}
