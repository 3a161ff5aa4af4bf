/*
 * Stores daily step counts in a private SharedPreferences file, one Int per day. The key is a
 * prefix plus the date, so each day's value lives apart, and reading a day that was never saved
 * gives 0.
 */
package step

import android.content.Context
import com.jallenia.base.data.bean.StepDataBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The step store: the steps walked on each day (kept for the last days the home chart shows) and
 * how many of today's steps were already exchanged for gold.
 */
object StepProvider {

    private const val FILE = "step_provider"
    private const val HISTORY_DAYS = 7
    /**
     * Locale.US keeps the digits in the keys ASCII, so keys written under one device locale are
     * still found under another.
     */
    private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val labelFormat = SimpleDateFormat("MM/dd", Locale.US)

    private fun prefs(context: Context) = context.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    /**
     * Moves today by offsetDays in the device's time zone and formats it as year-month-day; an
     * offset of -1 gives yesterday's key.
     */
    private fun dayKey(offsetDays: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays)
        return dayFormat.format(calendar.time)
    }

    /** Today's steps. */
    fun getSteps(context: Context): Int = prefs(context).getInt("steps_" + dayKey(0), 0)

    fun saveSteps(context: Context, steps: Int) {
        prefs(context).edit().putInt("steps_" + dayKey(0), steps).apply()
    }

    fun getYesterdaySteps(context: Context): Int = prefs(context).getInt("steps_" + dayKey(-1), 0)

    /** Today's steps already exchanged for gold. */
    fun getExchangedSteps(context: Context): Int = prefs(context).getInt("exchanged_" + dayKey(0), 0)

    fun setExchangedSteps(context: Context, steps: Int) {
        prefs(context).edit().putInt("exchanged_" + dayKey(0), steps).apply()
    }

    /** The last days' steps, oldest first, each labelled "MM/dd"; days never walked are left out. */
    fun getStepHistory(context: Context): List<StepDataBean> {
        val history = ArrayList<StepDataBean>()
        // Offsets -6 to 0 walk seven days, oldest first. If only today and three days ago were
        // saved, the list has two entries.
        for (offset in -(HISTORY_DAYS - 1)..0) {
            val key = "steps_" + dayKey(offset)
            // contains, rather than a 0 default, tells an unsaved day apart from a saved zero.
            if (!prefs(context).contains(key)) continue
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, offset)
            history.add(StepDataBean().apply {
                curDate = labelFormat.format(calendar.time)
                steps = prefs(context).getInt(key, 0)
            })
        }
        return history
    }
}
