/*
 * Shows the whole years, months and days between two dates picked in date dialogs. start and end
 * are Calendars set to midnight, which the dialogs change in place. show redraws both dates and
 * passes them to between earlier date first, so a reversed pair gives the same numbers. between
 * counts whole months first, then the days left over.
 */
package com.ralterix.android.tools.date

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.View
import android.widget.TextView
import app.handlers.ClickListener
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import java.util.Calendar

/**
 * Duration between two dates: a start and an end date, each picked in a date dialog (both today at
 * first), and the time from one to the other in whole years, months and days. An end before the
 * start gives the same duration counted backwards.
 */
class DurationCalculationActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /** The back button closes the page; the start and end rows open the date dialog. */
        @JvmStatic
        fun handleClick(activity: DurationCalculationActivity, view: View) {
            // The start and end rows open the dialog on that row's own Calendar; any other id
            // closes the page.
            when (view.id) {
                R.id.must_start_time_any -> activity.pick(activity.start)
                R.id.must_end_time_any -> activity.pick(activity.end)
                else -> activity.finish()
            }
        }

        /**
         * Whole years, months and days from one date to a later one: the months are counted until
         * the day of month of the later date is reached, the days after that, e.g. 2024-01-31 to
         * 2024-03-01 is 1 month and 1 day.
         */
        fun between(from: Calendar, to: Calendar): IntArray {
            // E.g. 2023-11-15 to 2025-01-10 gives 24 + 1 - 10 = 14 months before the day-of-month
            // check.
            var months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12 +
                    to.get(Calendar.MONTH) - from.get(Calendar.MONTH)
            // The later date's day of month has not been reached, so the last month is not
            // complete: the 14 above becomes 13.
            if (to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) months--
            val reached = (from.clone() as Calendar).apply { add(Calendar.MONTH, months) }
            // Dividing by a 24-hour day and rounding absorbs days that are 23 or 25 hours long
            // across daylight-saving changes, assuming both dates sit at the same time of day.
            val days = Math.round((to.timeInMillis - reached.timeInMillis) / 86_400_000.0).toInt()
            // 13 months splits into 1 year and 1 month.
            return intArrayOf(months / 12, months % 12, days)
        }
    }

    /**
     * Both dates start at today's midnight, so at first the duration is zero.
     */
    private val start: Calendar = today()
    private val end: Calendar = today()

    /**
     * The time of day is zeroed so that the day count in between is a whole number.
     */
    private fun today(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    override fun getLayoutId(): Int = R.layout.activity_duration_calculation

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        val top = findViewById<View?>(R.id.must_top_any)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<TextView?>(R.id.tv_title)?.text = "时长计算"
        listOf(R.id.must_back_any, R.id.must_start_time_any, R.id.must_end_time_any).forEach {
            findViewById<View?>(it)?.setOnClickListener(ClickListener(1, this))
        }
        show()
    }

    /**
     * The dialog opens on the date currently held in that Calendar.
     */
    private fun pick(date: Calendar) {
        DatePickerDialog(this, { _, year, month, day ->
            date.set(year, month, day)
            show()
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show()
    }

    @SuppressLint("SetTextI18n")
    private fun show() {
        findViewById<TextView>(R.id.must_start_time_tv).text = text(start)
        findViewById<TextView>(R.id.must_end_time_tv).text = text(end)
        // The earlier date always goes first, which between needs to count forwards.
        val duration = if (end.before(start)) between(end, start) else between(start, end)
        findViewById<TextView>(R.id.must_duration_year_tv).text = "${duration[0]}"
        findViewById<TextView>(R.id.must_duration_month_tv).text = "${duration[1]}"
        findViewById<TextView>(R.id.must_duration_day_tv).text = "${duration[2]}"
    }

    /**
     * Calendar months run from 0, hence the + 1, e.g. MONTH 0 is written as 1月.
     */
    private fun text(date: Calendar): String =
        "${date.get(Calendar.YEAR)}年${date.get(Calendar.MONTH) + 1}月${date.get(Calendar.DAY_OF_MONTH)}日"
}
