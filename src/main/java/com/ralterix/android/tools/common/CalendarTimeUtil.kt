/*
 * A single date parser for the calendar pages that falls back to the current date for unreadable
 * text.
 */
package com.ralterix.android.tools.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date text of the calendar pages.
 */
object CalendarTimeUtil {

    /**
     * Reads "yyyy-MM-dd" (a time after it is ignored); text that is no such date gives the
     * current date.
     */
    @JvmStatic
    fun dateStringToDate(dateString: String): Date = try {
        // A new SimpleDateFormat per call, since instances are not thread-safe. Parsing is
        // lenient, so 2026-02-30 gives 2 March.
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dateString) ?: Date()
    } catch (e: ParseException) {
        Date()
    }
}
