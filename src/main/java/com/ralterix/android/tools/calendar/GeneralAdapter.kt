/*
 * Serves the calendar library's CalendarAdapter: getCalendarItemView inflates a cell, and
 * onBindCalendarItemView fills it for a date. Each bind looks the date up in yearByHoliday with a
 * linear scan of its list. Both yearByHoliday and config are plain vars read at bind time, so a
 * change to either shows only when cells are bound again.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.necer.calendar.CalendarAdapter
import com.ralterix.android.tools.network.model.YearHolidayResult
import org.joda.time.LocalDate

/**
 * The day cells of the month calendar: the day of month, and below it the name of the public
 * holiday the day belongs to. Today, the selected day and holidays take the shapes and colours of
 * config where it gives one.
 */
class GeneralAdapter(var yearByHoliday: YearHolidayResult?) : CalendarAdapter() {

    /**
     * Without it, no background shape and no text colour is applied.
     */
    var config: CalendarFragment.CalendarItemConfigInterface? = null

    override fun getCalendarItemView(context: Context): View =
        LayoutInflater.from(context).inflate(R.layout.item_calendar_date_new, null)

    override fun onBindCalendarItemView(itemView: View, date: LocalDate, today: Boolean, selected: Boolean, inMonth: Boolean) {
        val dayView = itemView.findViewById<TextView>(R.id.tv_day)
        val holidayView = itemView.findViewById<TextView>(R.id.tv_lunar_day)
        val holiday = holidayOf(date)
        dayView.text = date.dayOfMonth.toString()
        holidayView.text = holiday?.name ?: ""
        // Days of neighbouring months are faded to 40% opacity.
        itemView.alpha = if (inMonth) 1f else 0.4f

        // Read once, so the whole bind uses a single config.
        val config = config
        // Selected wins over today, and today wins over holiday. A selected holiday, for example,
        // gets the selected shape.
        val background = when {
            selected -> config?.selectedBgShape
            today -> config?.todayBgShape
            holiday != null -> config?.holidayBgShape
            else -> null
        }
        // Cleared when no shape applies, so a cell that is no longer selected loses its old
        // background.
        if (background != null) itemView.setBackgroundResource(background) else itemView.background = null
        when {
            selected -> config?.selectedTextColor
            today -> config?.todayTextColor
            else -> null
        }?.let { dayView.setTextColor(it) }
        when {
            holiday != null -> config?.lunarHolidayTextColor
            date.dayOfWeek >= 6 -> config?.lunarWeekendTextColor
            else -> config?.lunarTextColor
        }?.let { holidayView.setTextColor(it) }
    }

    /** The holiday whose days (startDay and the dayCount - 1 days after it) include date. */
    private fun holidayOf(date: LocalDate): YearHolidayResult.Holiday? =
        yearByHoliday?.list?.firstOrNull { holiday ->
            val start = runCatching { LocalDate.parse(holiday.startDay) }.getOrNull() ?: return@firstOrNull false
            // The end is exclusive: startDay 2026-10-01 with dayCount 8 covers 1 to 8 October. A
            // dayCount below 1 still covers the start day. An unparsable startDay never matches,
            // and the first holiday in the list wins on overlap.
            !date.isBefore(start) && date.isBefore(start.plusDays(holiday.dayCount.coerceAtLeast(1)))
        }
}
