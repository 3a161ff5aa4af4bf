// Stand-in for NCalendar's day-cell adapter (not served): makes and fills a calendar's day views.
package com.necer.calendar;

import android.content.Context;
import android.view.View;

import org.joda.time.LocalDate;

/** Makes the view of one day cell and shows a date in it. */
public abstract class CalendarAdapter {

    /** A new, empty day cell. */
    public abstract View getCalendarItemView(Context context);

    /**
     * Shows date in a cell made by {@link #getCalendarItemView}. today: the date is today;
     * selected: it is the selected date; inMonth: it lies in the month shown (the grid also shows
     * the ends of the months before and after).
     */
    public abstract void onBindCalendarItemView(View itemView, LocalDate date, boolean today, boolean selected,
                                                boolean inMonth);
}
