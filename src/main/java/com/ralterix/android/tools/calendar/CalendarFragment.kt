/*
 * Shows a month calendar whose day cells are drawn by a GeneralAdapter. The adapter is fed holiday
 * data cached as JSON under the "holiday" key. initView asks the view model for the year's
 * holidays, builds the adapter from whatever is already cached, and keeps the title in step with
 * the shown date. When refreshHoliday emits, the observer rereads that cache into the same
 * adapter. An item-style config is handed to the adapter only at the end of initView, so it must
 * be set before the view is built.
 */
package com.ralterix.android.tools.calendar

import android.os.Bundle
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.gson.Gson
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.common.CalendarTimeUtil
import com.ralterix.android.tools.common.MMKVUtil
import com.ralterix.android.tools.network.model.YearHolidayResult as YearByHoliday
import com.necer.calendar.Miui10Calendar
import com.necer.listener.OnCalendarChangedListener
import dateinfo.DateInfo
import org.joda.time.LocalDate

class CalendarFragment : BaseFragment<CalendarFragmentViewModel>() {

    /**
     * Styling values for calendar items; every property is nullable, so a caller may leave any of
     * them unset.
     */
    interface CalendarItemConfigInterface{
        val todayBgShape : Int?
        val selectedBgShape : Int?
        val todayTextColor : Int?
        val selectedTextColor : Int?
        val lunarTextColor : Int?
        val lunarHolidayTextColor : Int?
        val lunarWeekendTextColor : Int?
        val holidayBgShape : Int?
    }


    private var generalAdapter: GeneralAdapter? = null
    private var config : CalendarItemConfigInterface? = null
    override fun getLayoutId(): Int = R.layout.fragment_calendar

    override fun initDataObserver() {
        // The emitted value is ignored; holidays come from the "holiday" cache entry, and a
        // missing or empty entry leaves the adapter's data unchanged.
        mViewModel.refreshHoliday.observe(this) {
            val holidayJson = MMKVUtil.get("holiday", "") as? String
            if (holidayJson != null && holidayJson.isNotEmpty()){
                val yearByHoliday = Gson().fromJson(holidayJson, YearByHoliday::class.java)
                generalAdapter?.yearByHoliday = yearByHoliday!!
                view?.findViewById<Miui10Calendar>(R.id.miui10Calendar)
            }
        }
    }

    override fun initView() {
        // The adapter below starts from data already cached; later data reaches it only through
        // the refreshHoliday observer.
        mViewModel.getYearHoliday()
        val holidayJson = MMKVUtil.get("holiday", "") as? String
        val yearByHoliday = if (holidayJson != null && holidayJson.isNotEmpty()) Gson().fromJson(holidayJson, YearByHoliday::class.java) else null
        val m = view?.findViewById<Miui10Calendar>(R.id.miui10Calendar)
        m?.apply {
            generalAdapter = GeneralAdapter(yearByHoliday)
            calendarAdapter = generalAdapter

            setOnCalendarChangedListener(OnCalendarChangedListener { _, _, _, dateTime: LocalDate?, _ ->
                if (dateTime != null) {
                    CalendarTimeUtil.dateStringToDate(dateTime.toString()).let { DateInfo(it) }
                    // The month is not zero-padded, so 2024-03-15 gives "2024年3月".
                    view?.findViewById<TextView>(R.id.tv_title)?.text =
                        dateTime.year.toString() + "年" + dateTime.monthOfYear.toString() + "月"
                }
            })
        }
        // This runs after the adapter is created; a config passed to setConfig after initView is
        // not forwarded to the adapter.
        generalAdapter?.config = config
    }


    fun setConfig(config: CalendarItemConfigInterface){
        this.config = config
    }

    companion object {
        @JvmStatic
        fun newInstance(): CalendarFragment {
            return CalendarFragment()
        }

        @JvmStatic
        fun newInstance(@LayoutRes layoutResID : Int?, cici: CalendarItemConfigInterface?): CalendarFragment {
            val fragment = CalendarFragment()

            val bundle = Bundle()
            //如果layoutResID不是null,保存
            layoutResID?.apply {
                // The key is written only when an id is given, so the bundle may be empty.
                bundle.putInt("layoutResID", this)
            }
            fragment.arguments = bundle

            cici?.apply {
                fragment.setConfig(this)
            }

            return fragment
        }
    }
}
