/*
 * Builds Calendar values from plain date numbers.
 */
package util

import java.util.Calendar

/**
 * java.util.Calendar values for the calendar pages.
 */
object CalendarUtils {

    /** A calendar set to the given date and time; month counts from 1 to 12. */
    @JvmStatic
    fun newCalendar(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int): Calendar =
        Calendar.getInstance().apply {
            // clear zeroes every field, milliseconds included, so equal arguments give equal
            // calendars; month - 1 maps 1 to Calendar.JANUARY, which is 0.
            clear()
            set(year, month - 1, day, hour, minute, second)
        }
}
