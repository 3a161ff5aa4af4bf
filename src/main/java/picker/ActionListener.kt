/*
 * A single callback that receives the confirmed date as three numbers.
 */
package picker

/** Told the date a date picker was confirmed with: the year, the month from 1 to 12 and the day. */
interface ActionListener {
    fun onDatePicked(year: Int, month: Int, day: Int)
}
