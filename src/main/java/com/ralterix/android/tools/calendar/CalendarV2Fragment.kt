/*
 * Shows a single-month calendar view whose title tracks the displayed year and month and whose
 * days are marked as holidays. initView binds the views and wires the month-change listener.
 * loadData asks the view model for the year's holidays, then observes holidaysLive. Each emitted
 * list becomes a map of marked days that is handed to the calendar view. The observer writes to
 * calendarView, so initView must have run before the first emission arrives.
 */
package com.ralterix.android.tools.calendar

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.haibin.calendarview.CalendarView
import com.ralterix.android.tools.base.BaseFragment
import util.CalendarUtils
import java.util.Calendar
import java.util.HashMap

/**
 * 显示单月
 */
class CalendarV2Fragment : BaseFragment<CalendarFragmentViewModel>(){

    companion object{
        @JvmStatic
        fun newInstance(@LayoutRes layoutResID: Int? = null): CalendarV2Fragment{
            val frag = CalendarV2Fragment()
            val budle = Bundle()
            // A null layoutResID leaves the bundle empty rather than storing a placeholder value.
            layoutResID?.let {
                budle.putInt("layoutResID", it)
            }
            frag.arguments = budle
            return frag
        }
    }

    private lateinit var dateTxt: TextView
    private lateinit var calendarView: CalendarView

    /**
     * Builds a library Calendar for one day with the scheme text as its mark; the same builder
     * supplies both the map key (via toString) and the value.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, text: String): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.scheme = text
        return calendar
    }

    override fun getLayoutId(): Int = R.layout.fragment_calendar_v2

    override fun initDataObserver() {}

    override fun initView() {
        calendarView = requireView().findViewById(R.id.must_calendar_view)
        dateTxt = requireView().findViewById(R.id.must_calendar_title_tv)
        // Seeds the title from the preselected day; the listener below keeps it in sync after each
        // swipe.
        dateTxt.text = "${calendarView.selectedCalendar.year}年${calendarView.selectedCalendar.month}月"

        calendarView.setOnMonthChangeListener{year, month->
            dateTxt.text = "$year" + "年" + "$month" + "月"
        }
    }

    override fun loadData() {
        super.loadData()
        // The fetch is requested before the observer is attached, so an already-cached value is
        // still delivered on observe.
        mViewModel.getYearHoliday()
        mViewModel.holidaysLive.observe(this@CalendarV2Fragment){list->
            val map = HashMap<String, com.haibin.calendarview.Calendar>()
            // A null list yields an empty map, which clears any previous marks.
            list?.forEach {
                val dateArr: String = it.startDay
                val temp = dateArr.split("-")
                val cal = CalendarUtils.newCalendar(temp[0].toInt(), temp[1].toInt(), temp[2].toInt(), 0, 0, 0)
                // Map keys come from the Calendar's toString, so holidays that land on the same
                // day collapse into one entry.
                map[getSchemeCalendar(temp[0].toInt(), temp[1].toInt(), temp[2].toInt(), "假").toString()] = getSchemeCalendar(temp[0].toInt(), temp[1].toInt(), temp[2].toInt(), "假")

                // 假期持续多天时，为后续每一天也添加标记
                if (it.dayCount.toInt() > 1){
                    // Offsets run from 1 to dayCount - 1, so a dayCount of 3 marks the start day
                    // plus the next two days.
                    for (i in 1 until it.dayCount.toInt()) {
                        val c = CalendarUtils.newCalendar(temp[0].toInt(), temp[1].toInt(), temp[2].toInt(), 0, 0, 0)
                        if (i != 0){
                            // Calendar.add carries over month and year ends, so a holiday that
                            // crosses into the next month marks the right days.
                            c.add(Calendar.DAY_OF_MONTH, i)
                        }
                        c.set(Calendar.MILLISECOND, 0)
                        val year: Int =  c[Calendar.YEAR] // 获取年份
                        // java.util.Calendar months are 0-based, while the library's Calendar
                        // expects 1-based months, hence the + 1.
                        val month: Int = c[Calendar.MONTH] + 1 // 获取月份
                        val day: Int = c[Calendar.DATE] // 获取日期
                        val hour: Int = c[Calendar.HOUR_OF_DAY] // 获取时
                        val minute: Int = c[Calendar.MINUTE] // 获取分
                        val second: Int = c[Calendar.SECOND] // 获取秒

                        map[getSchemeCalendar(year, month, day, "假").toString()] = getSchemeCalendar(year, month, day, "假")
                    }
                }
            }
            // Replaces the whole mark set on each emission rather than merging it with the
            // previous one.
            calendarView.setSchemeDate(map)
        }
    }
}
