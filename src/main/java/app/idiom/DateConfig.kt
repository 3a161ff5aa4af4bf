/*
 * Turns the device clock, in the default time zone, into date strings, numbers and greetings,
 * reading the clock afresh on every call. The nested UserInfoProvider groups the finer-grained
 * getters. Most getters build a new SimpleDateFormat per call, while monthDayFormat is one
 * instance that both month-day getters share.
 */
package app.idiom

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateConfig {
    /**
     * This is the shared "MM/dd" formatter; StatsStore compares its output through getMonthDay to
     * decide whether a new day has begun.
     */
    val monthDayFormat = SimpleDateFormat("MM/dd")

    /** Today as "yyyy.MM.dd". */
    fun getCurrentyyyyMMdd(): String = SimpleDateFormat("yyyy.MM.dd").format(System.currentTimeMillis())

    /** Today's weekday, "星期一" to "星期日". */
    fun getCurrentWeekText(): String =
        arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]

    /** A greeting for the part of the day: morning before 12, afternoon before 18, then evening. */
    fun getCurrentTimeStageText(): String {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when {
            hour < 12 -> "早上好"
            hour < 18 -> "下午好"
            else -> "晚上好"
        }
    }

    object UserInfoProvider {
        /**
         * Counts the seconds since today's 00:00:00 by moving a calendar back to midnight and
         * subtracting its time from the clock; at 01:02:03 the difference is 3723000 ms, which
         * gives 3723.
         */
        fun getSecondsSinceMidnight(): Int {
            val midnightCal = Calendar.getInstance().apply {
                time = Date()
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            val currentMillis = System.currentTimeMillis()
            val midnightMillis = midnightCal.time.time
            return ((currentMillis - midnightMillis) / 1000).toInt()
        }

        fun getDayOfMonth(): Int = Calendar.getInstance().get(Calendar.DATE)
        fun getMonth(): String = SimpleDateFormat("MM").format(System.currentTimeMillis())
        fun getYear(): String = SimpleDateFormat("yyyy").format(System.currentTimeMillis())
        fun getYearMonth(): String = SimpleDateFormat("yyyy.MM").format(System.currentTimeMillis())
        fun getIsoDate(): String = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
        fun getMonthDay(): String = monthDayFormat.format(System.currentTimeMillis())
        fun getMonthDayFromCalendar(): String = monthDayFormat.format(Calendar.getInstance().time)
    }
}
