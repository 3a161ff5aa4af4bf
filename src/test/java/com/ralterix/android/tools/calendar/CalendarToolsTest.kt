/*
 * Checks the calendar tools. One test converts picked Gregorian dates to lunar text, including a
 * leap month. The other checks that festivals are sorted by days left, then opens the holiday
 * page, comparing it with the stub server's holiday table, and the solar term page.
 */
package com.ralterix.android.tools.calendar

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Calendar

class CalendarToolsTest : AppTest() {

    @Test
    fun gregorianDateToLunarWithLeapMonth() {
        val page = Robolectric.buildActivity(GregorianToDataActivity::class.java).setup().get()
        val result = page.findViewById<TextView>(R.id.must_result_content_tv)
        // The cases are the first day of a lunar year and the first day of a leap month.
        for ((date, lunar) in listOf(intArrayOf(2026, 2, 17) to "丙午年(马年) 正月初一", intArrayOf(2025, 7, 25) to "乙巳年(蛇年) 闰六月初一")) {
            page.findViewById<View>(R.id.cl_date).performClick()
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            // DatePicker months are zero based, hence the -1.
            dialog.updateDate(date[0], date[1] - 1, date[2])
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling lets the date callback run before the conversion is tapped.
            ShadowLooper.idleMainLooper()
            page.findViewById<View>(R.id.must_conversion_any).performClick()
            assertEquals("${date[0]}年", page.findViewById<TextView>(R.id.must_year_tv).text.toString())
            assertEquals(lunar, result.text.toString())
        }
    }

    @Test
    fun festivalsSoonestFirstHolidaysFromServerAndSolarTerms() {
        val page = Robolectric.buildActivity(FestivalAndSolarTermActivity::class.java).setup().get()
        settle()
        val festivals = page.findViewById<RecyclerView>(R.id.must_recycler_view)
        val rows = (0 until festivals.childCount).map { visibleTexts(festivals.getChildAt(it)) }
        // Each row's last text is a day count such as 12天, which is read as 12.
        val days = rows.map { it.last().removeSuffix("天").toInt() }
        assertEquals(days.sorted(), days)
        // The nearest festival must be no more than 60 days away.
        assertTrue(days.first() in 0..60)

        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Table rows are tab separated and begin with the year; field 1 is the name and field 3 is
        // the number of days off. The test needs at least one row for the current year.
        val holidays = File("stubs/server/data/holidays.tsv").readLines().filter { it.startsWith("$year\t") }
        page.findViewById<View>(R.id.must_holidays_tv).performClick()
        val holidayList = waitFor("the holiday page") {
            // Each poll settles 200 ms until the holiday list has rows.
            settle(200)
            page.findViewById<RecyclerView?>(R.id.must_holiday_rv)?.takeIf { it.childCount > 0 }
        }
        val shown = visibleTexts(holidayList.getChildAt(0))
        assertEquals("${year}年放假安排", shown.first())
        val holiday = holidays.first().split("\t")
        assertTrue(shown.containsAll(listOf(holiday[1], "放假${holiday[3]}天")))

        page.findViewById<View>(R.id.must_solar_term_tv).performClick()
        val terms = waitFor("the solar term page") {
            settle(200)
            page.findViewById<RecyclerView?>(R.id.must_recycle_view)?.takeIf { it.childCount > 0 }
        }
        val first = visibleTexts(terms.getChildAt(0))
        // The solar term list starts with 小寒 on January 5 or 6.
        assertEquals("小寒", first[0])
        assertTrue(first[1].matches(Regex("1月[56]日")))
    }
}
