// Stand-in for haibin CalendarView's Calendar (not served): one day of the month grid.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.Locale;

/**
 * A day: year, month (1 to 12) and day of month, whether it lies in the month shown and whether it
 * is today, and the scheme text marked on it. Two days are equal when their dates are equal.
 */
public final class Calendar implements Serializable {

    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private boolean currentDay;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Whether this day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** Whether this day lies in the month the view shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /** The day of month, under the compiled name some callers use. */
    public int getC() {
        return day;
    }

    /** Whether this day lies in the month shown, under the compiled name some callers use. */
    public boolean getD() {
        return currentMonth;
    }

    void setCurrentDay(boolean currentDay) {
        this.currentDay = currentDay;
    }

    void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    private int toInt() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Calendar)) {
            return false;
        }
        Calendar other = (Calendar) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return toInt();
    }

    /** The date as yyyyMMdd, e.g. 20240305; scheme maps are keyed by it. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%04d%02d%02d", year, month, day);
    }
}
