/*
 * Keeps per-user daily idiom counters in SharedPreferences, each in its own file whose name equals
 * its key, which is a prefix plus userToken. checkDailyReset compares the saved month-day with
 * today's. When they differ, it zeroes the completed and correct counts, and in every case it then
 * stores today's date.
 */
package app.idiom

import android.content.Context
import androidx.fragment.app.FragmentActivity

object StatsStore {
    /**
     * Returns 0 when nothing has been saved for this token.
     */
    fun getTodayCorrectNum(activity: FragmentActivity, userToken: String): Int {
        val key = "idiom_todayCorrectNum" + userToken
        return activity.getSharedPreferences(key, Context.MODE_PRIVATE).getInt(key, 0)
    }

    /**
     * On a first run no date is stored yet, so the comparison differs and both counts start at
     * zero; later calls on the same day only rewrite the date.
     */
    fun checkDailyReset(context: Context, userToken: String) {
        val todayTimeKey = "idiom_today_time_" + userToken
        val storedDay = context.getSharedPreferences(todayTimeKey, Context.MODE_PRIVATE).getString(todayTimeKey, "")

        if (storedDay != DateConfig.UserInfoProvider.getMonthDay()) {
            StatsStore.saveCompleteNum(context, 0, userToken)

            // Reset correct count for the new day
            val correctNumKey = "idiom_todayCorrectNum" + userToken
            context.getSharedPreferences(correctNumKey, Context.MODE_PRIVATE).edit().apply {
                putInt(correctNumKey, 0)
                apply()
            }
        }

        // Update to today's date
        val todayKey = "idiom_today_time_" + userToken
        val todayDate = DateConfig.UserInfoProvider.getMonthDay()
        context.getSharedPreferences(todayKey, Context.MODE_PRIVATE).edit().apply {
            putString(todayKey, todayDate)
            apply()
        }
    }

    fun saveCompleteNum(context: Context, completeNum: Int, userToken: String) {
        val key = "idiomTodayCompleteNum" + userToken
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().apply {
            putInt(key, completeNum)
            apply()
        }
    }
}
