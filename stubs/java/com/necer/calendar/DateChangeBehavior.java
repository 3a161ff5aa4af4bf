// Stand-in for NCalendar's date-change cause (not served): why the selected date changed.
package com.necer.calendar;

/** Why a calendar's selected date changed. */
public enum DateChangeBehavior {
    /** The listener was just set; the date is the one already selected. */
    INITIALIZE,
    /** A day was tapped. */
    CLICK,
    /** The calendar was swiped to another month. */
    PAGE
}
