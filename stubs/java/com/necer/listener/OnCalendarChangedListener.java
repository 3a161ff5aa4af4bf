// Stand-in for NCalendar's OnCalendarChangedListener (not served): told the newly selected date.
package com.necer.listener;

import com.necer.calendar.DateChangeBehavior;
import com.necer.calendar.NCalendar;

import org.joda.time.LocalDate;

/** Told the calendar, the year and month (1 to 12) shown, the selected date and why it changed. */
public interface OnCalendarChangedListener {
    /**
     * The first argument here is the NCalendar itself; in the library it is a BaseCalendar.
     */
    void onCalendarChange(NCalendar baseCalendar, int year, int month, LocalDate localDate,
                          DateChangeBehavior dateChangeBehavior);
}
