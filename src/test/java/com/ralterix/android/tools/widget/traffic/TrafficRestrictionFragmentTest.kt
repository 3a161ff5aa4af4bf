/*
 * Hosts the traffic-restriction fragment and checks the dates and restricted digits it shows for
 * today and tomorrow against a rule table read from a tab-separated file. expected derives each
 * day's two lines from a city's row, and shown reads the same pair from the page. The tests
 * compare the two for the default city and for a city picked on the wheel, then open that city's
 * rule screen.
 */
package com.ralterix.android.tools.widget.traffic

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.day.walker.AppTest
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.widget.ContentRun.host
import com.ralterix.android.tools.widget.ContentRun.started
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.ContentRun.text
import com.ralterix.android.tools.widget.R
import com.wx.wheelview.widget.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File
import java.time.LocalDate

class TrafficRestrictionFragmentTest : AppTest() {

    /** The rule table of the stand-in server: city to its row. */
    private val table = File("stubs/server/data/traffic_limits.tsv").readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.split("\t") }.associateBy { it[0] }
    /**
     * Weekday labels indexed from Monday at 0, matching dayOfWeek.value minus one.
     */
    private val weekdays = listOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")

    /** What the page shows for day in city, by the city's rule in the table. */
    private fun expected(city: String, day: LocalDate): List<String> {
        // getValue throws for a city missing from the table instead of returning null.
        val row = table.getValue(city)
        // A "week" rule picks a column by weekday, Monday 0 to Sunday 6. Any other rule picks by
        // day parity: odd days 0, even days 1. A Wednesday under a week rule gives kind 2, and the
        // 14th under a parity rule gives kind 1.
        val kind = if (row[1] == "week") day.dayOfWeek.value - 1 else (if (day.dayOfMonth % 2 == 1) 0 else 1)
        // Digit columns start at index 5, so a week rule needs columns 5 to 11 and a parity rule
        // columns 5 and 6. Kind 2 reads column 7.
        val digits = row[5 + kind]
        // The first line is the ISO date, a space and the weekday label. A "-" cell means no
        // restriction. Otherwise the comma-separated digits follow the fixed prefix joined by 、,
        // so "1,6" becomes "1、6".
        return listOf("$day ${weekdays[day.dayOfWeek.value - 1]}",
            if (digits == "-") "不限行" else "限行尾号 " + digits.replace(",", "、"))
    }

    /**
     * Reads a date view and its status view as a pair in the same shape expected returns.
     */
    private fun shown(page: View, date: Int, status: Int) =
        listOf(page.findViewById<TextView>(date).text.toString(), page.findViewById<TextView>(status).text.toString())

    @Test
    fun theFirstCityShowsTodaysAndTomorrowsDigitsByItsRules() {
        val page = host(TrafficRestrictionFragment()).requireView()
        // The status text stays empty until the rules arrive, so it is awaited before any check.
        waitFor("today's digits") { page.findViewById<TextView>(R.id.tv_date_1_status).text.takeIf { it.isNotEmpty() } }
        assertEquals("北京", page.findViewById<TextView>(R.id.must_city_tv).text.toString())
        val today = LocalDate.now()
        assertEquals(expected("北京", today), shown(page, R.id.tv_date_1, R.id.tv_date_1_status))
        assertEquals(expected("北京", today.plusDays(1)), shown(page, R.id.tv_date_2, R.id.tv_date_2_status))
        assertEquals("限行时间：07:00-20:00", page.findViewById<TextView>(R.id.must_time_tv).text.toString())
    }

    @Test
    fun aPickedCityShowsItsDigitsAndItsRuleTable() {
        val fragment = host(TrafficRestrictionFragment())
        val page = fragment.requireView()
        waitFor("the cities") { page.findViewById<TextView>(R.id.tv_date_1_status).text.takeIf { it.isNotEmpty() } }
        tap(page.findViewById(R.id.must_set_city_tv))
        val dialog = dialogWith(R.id.must_wheel_view)
        val wheel = dialog.findViewById<WheelView<String>>(R.id.must_wheel_view).getChildAt(0) as ListView
        // The wheel is searched the same way as in the hour pick. The row index counts visible
        // children and is offset by firstVisiblePosition for the click.
        val row = waitFor("兰州 on the wheel") { (0 until wheel.childCount).firstOrNull { "兰州" in visibleTexts(wheel.getChildAt(it)) } }
        wheel.performItemClick(wheel.getChildAt(row), wheel.firstVisiblePosition + row, 0)
        tap(dialog.findViewById(R.id.must_confirm_any))
        val today = LocalDate.now()
        // The page refreshes after the pick, so the check is retried until today's pair matches
        // the picked city.
        waitFor("兰州's digits") { expected("兰州", today).takeIf { it == shown(page, R.id.tv_date_1, R.id.tv_date_1_status) } }
        assertEquals(expected("兰州", today.plusDays(1)), shown(page, R.id.tv_date_2, R.id.tv_date_2_status))

        tap(page.findViewById(R.id.must_traffic_detail_any))
        // The detail tap launches the rule activity, which is built from the intent the host
        // activity started.
        val rules = Robolectric.buildActivity(RestrictionRulesLibActivity::class.java,
            started(fragment.requireActivity(), RestrictionRulesLibActivity::class.java)).setup().get()
        assertEquals("兰州限行规则", rules.text(R.id.must_title_tv))
        val content = rules.text(R.id.must_content_tv)
        // The rule text must end with the parity lines, odd days first and then even days.
        assertTrue(content, content.endsWith("单号日：限行尾号 1、3、5、7、9\n双号日：限行尾号 0、2、4、6、8"))
        tap(rules.findViewById(R.id.must_back_any))
        // The back button finishes the rule activity.
        assertTrue(rules.isFinishing)
    }
}
