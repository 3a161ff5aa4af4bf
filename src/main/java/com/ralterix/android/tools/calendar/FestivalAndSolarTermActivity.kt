/*
 * Builds three pages shown in a ViewPager2 under three tabs. Festival and solar term dates are
 * worked out locally: Gregorian festivals from fixed days, lunar festivals through ICU's
 * ChineseCalendar, and 清明 and the 24 terms from the solar term rule. Holidays come from the view
 * model's holidaysLive. initView links the tabs and the pager both ways: a tab click moves the
 * pager, and a page change recolours the tabs. loadData starts the request, and the observer
 * stores a HolidaysModel and rebinds only page 1. Pages 0 and 2 are recomputed from the current
 * date each time they are bound.
 */
package com.ralterix.android.tools.calendar

import android.annotation.SuppressLint
import android.graphics.Color
import android.icu.util.ChineseCalendar
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.common.CalendarTimeUtil
import com.ralterix.android.tools.network.model.HolidaysChildModel
import com.ralterix.android.tools.network.model.HolidaysModel
import com.ralterix.android.tools.network.model.SolarTermModel
import com.ralterix.android.tools.network.model.UpcomingFestivals
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Festivals, holidays and solar terms, one page each under three tabs: the festivals coming up
 * with the days left until each, this year's public holidays (the holiday request) with their
 * weekday and length, and the dates of this year's 24 solar terms with the latest one marked.
 */
class FestivalAndSolarTermActivity : BaseLibActivity<CalendarFragmentViewModel>() {

    companion object {
        /** The back button closes the page. */
        @JvmStatic
        fun handleActivityClick(activity: FestivalAndSolarTermActivity, v: View) {
            activity.finish()
        }

        /** A tab shows its page. */
        @JvmStatic
        fun handleViewClick(activity: FestivalAndSolarTermActivity, v: View) {
            // A view that is not one of the tabs gives index −1, which coerceAtLeast turns into
            // page 0.
            activity.pager.currentItem = TABS.indexOf(v.id).coerceAtLeast(0)
        }

        /** A tab shows its page. */
        @JvmStatic
        fun onViewClicked(activity: FestivalAndSolarTermActivity, v: View) = handleViewClick(activity, v)

        /**
         * Tab ids in page order: a tab's index here is the page it opens and the position showTab
         * highlights.
         */
        private val TABS = listOf(R.id.must_festival_tv, R.id.must_holidays_tv, R.id.must_solar_term_tv)
        /**
         * Page layouts by position. PageAdapter uses the position as view type to pick one.
         */
        private val PAGES = listOf(R.layout.fragment_festival, R.layout.fragment_holiday, R.layout.fragment_solarterm)
        /**
         * Indexed by Calendar.DAY_OF_WEEK − 1, since Calendar counts Sunday as 1.
         */
        private val WEEK = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

        /** Festivals on the same Gregorian day every year: name, month, day. */
        private val SOLAR_FESTIVALS = listOf(
            Triple("元旦", 1, 1), Triple("情人节", 2, 14), Triple("妇女节", 3, 8), Triple("植树节", 3, 12),
            Triple("劳动节", 5, 1), Triple("青年节", 5, 4), Triple("儿童节", 6, 1), Triple("建党节", 7, 1),
            Triple("建军节", 8, 1), Triple("教师节", 9, 10), Triple("国庆节", 10, 1), Triple("圣诞节", 12, 25)
        )

        /** Festivals of the lunar calendar: name, lunar month, lunar day. */
        private val LUNAR_FESTIVALS = listOf(
            Triple("春节", 1, 1), Triple("元宵节", 1, 15), Triple("端午节", 5, 5), Triple("七夕节", 7, 7),
            Triple("中元节", 7, 15), Triple("中秋节", 8, 15), Triple("重阳节", 9, 9), Triple("腊八节", 12, 8)
        )

        /**
         * The 24 solar terms from 小寒 on, each with the constant C of the 21st-century rule: the
         * term falls on day ⌊Y·0.2422 + C⌋ − ⌊L/4⌋ of its month (Y the last two digits of the
         * year, L = Y − 1 for the terms of January and February, else Y).
         */
        private val SOLAR_TERMS = listOf(
            "小寒" to 5.4055, "大寒" to 20.12, "立春" to 3.87, "雨水" to 18.73, "惊蛰" to 5.63, "春分" to 20.646,
            "清明" to 4.81, "谷雨" to 20.1, "立夏" to 5.52, "小满" to 21.04, "芒种" to 5.678, "夏至" to 21.37,
            "小暑" to 7.108, "大暑" to 22.83, "立秋" to 7.5, "处暑" to 23.13, "白露" to 7.646, "秋分" to 23.042,
            "寒露" to 8.318, "霜降" to 23.438, "立冬" to 7.438, "小雪" to 22.36, "大雪" to 7.18, "冬至" to 21.94
        )

        /** Years of this century where a term falls a day off the rule: year and term to the shift. */
        private val SOLAR_TERM_SHIFTS = mapOf(
            "2019小寒" to -1, "2082大寒" to 1, "2026雨水" to -1, "2084春分" to 1, "2008小满" to 1,
            "2016芒种" to 1, "2002立秋" to 1, "2089霜降" to 1, "2089立冬" to 1, "2021冬至" to -1
        )

        /** The day of month of the index-th solar term (month index / 2 + 1) in a year of 2001 to 2099. */
        fun solarTermDay(year: Int, index: Int): Int {
            val y = year % 100
            // The first four terms (小寒 to 雨水) fall in January and February, before any 29 February
            // of the year. That is why their leap-day count uses the year before.
            val leapBase = if (index < 4) y - 1 else y
            val (name, c) = SOLAR_TERMS[index]
            // Worked example for 2026 雨水 (index 3, C 18.73): ⌊26·0.2422 + 18.73⌋ = 25, minus 25/4
            // = 6 gives 19, and the shift −1 gives 18 February. For 清明 (index 6, C 4.81): ⌊11.107⌋
            // = 11, minus 26/4 = 6 gives 5 April.
            return Math.floor(y * 0.2422 + c).toInt() - leapBase / 4 + (SOLAR_TERM_SHIFTS["$year$name"] ?: 0)
        }

        /** The Gregorian date of a lunar month and day in the lunar year that starts in year. */
        private fun fromLunar(year: Int, month: Int, day: Int): Calendar {
            val chinese = ChineseCalendar()
            // Adding 2637 turns the Gregorian year into ICU's extended year of the lunar year that
            // begins in it.
            chinese.set(ChineseCalendar.EXTENDED_YEAR, year + 2637)
            chinese.set(ChineseCalendar.MONTH, month - 1)
            // A value of 0 picks the regular month, never the leap month, when a year has both
            // with the same number.
            chinese.set(ChineseCalendar.IS_LEAP_MONTH, 0)
            chinese.set(ChineseCalendar.DAY_OF_MONTH, day)
            // The ICU instant is moved into a java.util Calendar and cut to midnight, so it
            // compares by day with the Gregorian dates.
            return Calendar.getInstance().apply { timeInMillis = chinese.timeInMillis; midnight(this) }
        }

        /**
         * Truncates in place and returns the same object, so callers that still need the original
         * must pass a copy, as upcomingFestivals does with clone.
         */
        private fun midnight(calendar: Calendar) = calendar.apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        /** The dates of the festivals of a year, 除夕 being the day before the next 春节. */
        private fun festivalDates(year: Int): List<Pair<String, Calendar>> =
            SOLAR_FESTIVALS.map { it.first to midnight(GregorianCalendar(year, it.second - 1, it.third)) } +
                LUNAR_FESTIVALS.map { it.first to fromLunar(year, it.second, it.third) } +
                listOf("除夕" to fromLunar(year + 1, 1, 1).apply { add(Calendar.DAY_OF_MONTH, -1) }) +
                listOf("清明节" to midnight(GregorianCalendar(year, 3, solarTermDay(year, 6))))

        /** Each festival's next date from today on, soonest first. */
        fun upcomingFestivals(today: Calendar): List<UpcomingFestivals> {
            // A midnight copy of today. A festival falling today is not before it and counts, with
            // 0 days left.
            val from = midnight(today.clone() as Calendar)
            val year = from.get(Calendar.YEAR)
            // Three years are combined. The year before supplies lunar dates of its lunar year
            // that fall in January or February of this one, such as 腊八节 and 除夕. The year after
            // supplies festivals already past this year. groupBy then keeps each name's earliest
            // date not before today. Math.round absorbs a daylight-saving hour in the gap.
            // Example: on 2026-12-30, 元旦 becomes 2027-01-01 with 2 days left.
            return festivalDates(year - 1).plus(festivalDates(year)).plus(festivalDates(year + 1))
                .filter { !it.second.before(from) }
                .groupBy { it.first }.map { (_, dates) -> dates.minByOrNull { it.second.timeInMillis }!! }
                .sortedBy { it.second.timeInMillis }
                .map { (name, date) ->
                    UpcomingFestivals(
                        "${date.get(Calendar.MONTH) + 1}月", "${date.get(Calendar.DAY_OF_MONTH)}", name,
                        String.format(Locale.CHINA, "%d-%02d-%02d %s", date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
                            date.get(Calendar.DAY_OF_MONTH), WEEK[date.get(Calendar.DAY_OF_WEEK) - 1]),
                        Math.round((date.timeInMillis - from.timeInMillis) / TimeUnit.DAYS.toMillis(1).toDouble()).toInt()
                    )
                }
        }
    }

    /**
     * Assigned in initView before any tab listener is set.
     */
    private lateinit var pager: ViewPager2
    /**
     * A single adapter for the activity's lifetime, so the observer's notifyItemChanged reaches
     * the page already bound.
     */
    private val pageAdapter = PageAdapter()
    /**
     * Null until the first holiday response arrives. Until then page 1 binds an empty list.
     */
    private var holidays: HolidaysModel? = null

    override fun getLayoutId(): Int = R.layout.activity_festival_and_solar_term

    override fun getViewModel(): Class<CalendarFragmentViewModel> = CalendarFragmentViewModel::class.java

    override fun initView() {
        val top = findViewById<View?>(R.id.top)
        ImmersionBar.with(this).apply {
            top?.let { titleBar(it) }
            statusBarDarkFont(darkFront)
        }.init()
        findViewById<TextView?>(R.id.tv_title)?.text = "节日节气"
        findViewById<View?>(R.id.must_back_any)?.setOnClickListener(ActivityClickListener(this, 0))
        pager = findViewById(R.id.must_view_pager_2_vp)
        pager.adapter = pageAdapter
        // Keeps the tab colours in step with swipes. Tab clicks go the other way through
        // handleViewClick.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showTab(position)
        })
        TABS.forEach { id -> findViewById<View>(id).setOnClickListener { handleViewClick(this, it) } }
        // Highlights the first tab, since the pager opens on page 0.
        showTab(0)
    }

    override fun initDataObserver() {
        // Each emission rebuilds the whole year. A null list gives a model with a title and no
        // rows. A startDay that cannot be parsed falls back to today's date through
        // dateStringToDate.
        mViewModel.holidaysLive.observe(this) { list ->
            val year = Calendar.getInstance().get(Calendar.YEAR).toString()
            holidays = HolidaysModel(year, list.orEmpty().map { holiday ->
                val date = Calendar.getInstance().apply { time = CalendarTimeUtil.dateStringToDate(holiday.startDay) }
                val length = "${holiday.dayCount}"
                // The span covers only the digits after the two-character prefix 放假. Example:
                // dayCount 7 gives 放假7天 with index 2 to 3 coloured, and 12 gives index 2 to 4.
                val content = SpannableStringBuilder("放假${length}天")
                content.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.cFF2B18)), 2, 2 + length.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                HolidaysChildModel(
                    "${date.get(Calendar.MONTH) + 1}月${date.get(Calendar.DAY_OF_MONTH)}日",
                    WEEK[date.get(Calendar.DAY_OF_WEEK) - 1], holiday.name, content
                )
            })
            // Only the holiday page is rebound. If it is not bound yet, its later bind reads the
            // holidays field anyway.
            pageAdapter.notifyItemChanged(1)
        }
    }

    override fun loadData() {
        // The result arrives later through holidaysLive.
        mViewModel.getYearHoliday()
    }

    private fun showTab(position: Int) {
        TABS.forEachIndexed { index, id ->
            findViewById<TextView>(id).setTextColor(
                if (index == position) ContextCompat.getColor(this, R.color.festival_tab_color) else Color.DKGRAY
            )
        }
    }

    /** The three pages, each a list. */
    private inner class PageAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        override fun getItemCount(): Int = PAGES.size

        /**
         * The position serves as the view type, so each page gets its own layout and holders are
         * never reused across pages.
         */
        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseViewHolder(LayoutInflater.from(parent.context).inflate(PAGES[viewType], parent, false))

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val context = holder.itemView.context
            // Every bind makes a new inner adapter from the current data, so festivals and solar
            // terms are recomputed from the current date.
            when (position) {
                0 -> holder.getView<RecyclerView>(R.id.must_recycler_view).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = FestivalAdapter(R.layout.festival_child_item_layout,
                        upcomingFestivals(Calendar.getInstance()).toMutableList())
                }
                1 -> holder.getView<RecyclerView>(R.id.must_holiday_rv).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = HolidayAdapter(listOfNotNull(holidays).toMutableList())
                }
                else -> holder.getView<RecyclerView>(R.id.must_recycle_view).apply {
                    // Four columns lay the 24 terms out in six rows, with two months to a row.
                    layoutManager = GridLayoutManager(context, 4)
                    adapter = SolarTermAdapter(solarTerms(Calendar.getInstance()).toMutableList())
                }
            }
        }
    }

    /** This year's terms, the latest on or before today selected. */
    private fun solarTerms(today: Calendar): List<SolarTermModel> {
        val year = today.get(Calendar.YEAR)
        // Terms come two per month in order from January, hence month index / 2.
        val days = SOLAR_TERMS.indices.map { midnight(GregorianCalendar(year, it / 2, solarTermDay(year, it))) }
        // today keeps its time of day, so a term dated today counts as not after it. In early
        // January before 小寒, none qualifies: indexOfLast gives −1 and no cell is selected.
        val current = days.indexOfLast { !it.after(today) }
        return SOLAR_TERMS.mapIndexed { index, term ->
            SolarTermModel(term.first, "${index / 2 + 1}月${days[index].get(Calendar.DAY_OF_MONTH)}日", index == current)
        }
    }

    /** One year of holidays: its title and a row per holiday. */
    private class HolidayAdapter(data: MutableList<HolidaysModel>) :
        BaseQuickAdapter<HolidaysModel, BaseViewHolder>(R.layout.item_holidays, data) {
        override fun convert(holder: BaseViewHolder, item: HolidaysModel) {
            holder.setText(R.id.must_year_tv, "${item.year}年放假安排")
            val rows = holder.getView<LinearLayout>(R.id.must_content_ll)
            // Cleared first because a recycled holder still holds the rows of its previous bind.
            rows.removeAllViews()
            item.list.forEach { child ->
                val row = LayoutInflater.from(context).inflate(R.layout.item_holidays_child, rows, false)
                row.findViewById<TextView>(R.id.must_name_tv).text = child.name
                row.findViewById<TextView>(R.id.must_month_day_tv).text = child.monthDay
                row.findViewById<TextView>(R.id.must_week_tv).text = child.week
                row.findViewById<TextView>(R.id.must_content_tv).text = child.content
                rows.addView(row)
            }
        }
    }

    /**
     * One cell per solar term, with its name and date and the selected background on the current
     * term.
     */
    private class SolarTermAdapter(data: MutableList<SolarTermModel>) :
        BaseQuickAdapter<SolarTermModel, BaseViewHolder>(R.layout.item_solar_term, data) {
        override fun convert(holder: BaseViewHolder, item: SolarTermModel) {
            holder.setText(R.id.must_solar_term_tv, item.solarTerm)
            holder.setText(R.id.must_date_tv, item.date)
            holder.setBackgroundColor(R.id.must_content_ll, ContextCompat.getColor(context,
                if (item.isSelect) R.color.color_solar_term_select_bg else R.color.color_solar_term_normal_bg))
        }
    }
}
