/*
 * Declares three number-to-text calls for date parts, each taking the part as an Int.
 */
package m3

/** Writes the parts of a date: a four-digit year, and two-digit months and days. */
interface DateFormatter {
    fun formatYearPart(value: Int): String
    fun toTwoDigits(value: Int): String
    fun toTwoDigitString(value: Int): String
}
