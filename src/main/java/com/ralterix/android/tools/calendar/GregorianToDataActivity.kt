/*
 * Keeps one Calendar, picked, as the page's date state and converts it on request. The first
 * display and every date-dialog choice go to DatePickedListener.onDatePicked with months counted
 * from 1. The convert button reads picked and shows lunar's result. lunar works by setting an ICU
 * ChineseCalendar's instant and reading its lunar fields back.
 */
package com.ralterix.android.tools.calendar

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.icu.util.ChineseCalendar
import android.view.View
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * Gregorian to lunar date: a date picked in a date dialog (today at first) and, after the convert
 * button, its date in the Chinese lunar calendar with the year's stem-branch name and zodiac
 * animal, e.g. 2026-02-17 is 丙午年(马年) 正月初一.
 */
class GregorianToDataActivity : BaseLibActivity<BaseViewModel<*>>() {

    companion object {
        /**
         * Sixty-year cycle: a year's stem is cycleYear mod 10, and its branch and animal are
         * cycleYear mod 12.
         */
        private const val STEMS = "甲乙丙丁戊己庚辛壬癸"
        private const val BRANCHES = "子丑寅卯辰巳午未申酉戌亥"
        private const val ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪"
        /**
         * Lunar month names indexed by ICU's MONTH, which is 0 for the first month.
         */
        private val MONTHS = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
        /**
         * Tens prefix by lunarDay / 10: 初 for days 1 to 9, 十 for 11 to 19, 廿 for 21 to 29.
         */
        private val TENS = arrayOf("初", "十", "廿", "三")
        private val UNITS = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

        /** Keeps the picked date (month from 1 to 12) and shows it in the year and date texts. */
        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun applyPickedDate(yearText: TextView, activity: GregorianToDataActivity, dateText: TextView, year: Int, month: Int, day: Int) {
            // Calendar months count from 0.
            activity.picked.set(year, month - 1, day)
            yearText.text = "${year}年"
            dateText.text = "${month}月${day}日"
        }

        /** The lunar date of a Gregorian one (month from 1 to 12). */
        fun lunar(year: Int, month: Int, day: Int): String {
            val chinese = ChineseCalendar()
            // Noon keeps the instant away from both ends of the day.
            chinese.timeInMillis = GregorianCalendar(year, month - 1, day, 12, 0).timeInMillis
            // ICU's YEAR runs from 1 to 60 within the cycle, so subtracting 1 gives 0 for 甲子.
            // Example: for 2026 ICU gives 43, and 42 yields 丙 (42 mod 10 = 2), 午 and 马 (42 mod 12
            // = 6).
            val cycleYear = chinese.get(ChineseCalendar.YEAR) - 1
            val lunarMonth = chinese.get(ChineseCalendar.MONTH)
            val lunarDay = chinese.get(ChineseCalendar.DAY_OF_MONTH)
            // A leap month repeats the number of the month before it and gets 闰 in front.
            val leap = if (chinese.get(ChineseCalendar.IS_LEAP_MONTH) == 1) "闰" else ""
            // Days 10, 20 and 30 are named whole. The others join a tens prefix and a unit: 1
            // gives 初一, 15 gives 十五, 21 gives 廿一.
            val dayName = when (lunarDay) {
                10 -> "初十"
                20 -> "二十"
                30 -> "三十"
                else -> TENS[lunarDay / 10] + UNITS[lunarDay % 10 - 1]
            }
            return "${STEMS[cycleYear % 10]}${BRANCHES[cycleYear % 12]}年(${ANIMALS[cycleYear % 12]}年) " +
                    "$leap${MONTHS[lunarMonth]}月$dayName"
        }
    }

    /**
     * Today at first. Only its year, month and day are ever read.
     */
    private val picked: Calendar = Calendar.getInstance()

    override fun getLayoutId(): Int = R.layout.activity_gregorian_to_data

    override fun getViewModel(): Class<BaseViewModel<*>> = BaseViewModel::class.java

    override fun initDataObserver() {}

    override fun initView() {
        val top = findViewById<View?>(R.id.top)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<TextView?>(R.id.tv_title)?.text = "公历转农历"
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener { finish() }
        val yearText = findViewById<TextView>(R.id.must_year_tv)
        val dateText = findViewById<TextView>(R.id.must_date_tv)
        val listener = DatePickedListener(this, yearText, dateText)
        // Shows today at start through the same call a dialog choice makes.
        listener.onDatePicked(this.picked.get(Calendar.YEAR), this.picked.get(Calendar.MONTH) + 1, this.picked.get(Calendar.DAY_OF_MONTH))
        findViewById<View>(R.id.cl_date).setOnClickListener {
            // The dialog reports months from 0, so one is added for the listener. It opens on the
            // date last kept in picked.
            DatePickerDialog(this, { _, year, month, day -> listener.onDatePicked(year, month + 1, day) },
                this.picked.get(Calendar.YEAR), this.picked.get(Calendar.MONTH), this.picked.get(Calendar.DAY_OF_MONTH)).show()
        }
        findViewById<View>(R.id.must_conversion_any).setOnClickListener {
            // Converts only on the button, so after a new pick the result still shows the previous
            // date until the button is pressed again.
            findViewById<TextView>(R.id.must_result_content_tv).text = lunar(
                this.picked.get(Calendar.YEAR), this.picked.get(Calendar.MONTH) + 1, this.picked.get(Calendar.DAY_OF_MONTH)
            )
        }
    }
}
