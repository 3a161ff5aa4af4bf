/*
 * Checks the date tools. pick opens a row's date picker, sets a 1-based month and confirms;
 * duration reads the year, month and day results. The second test hosts the date count fragment
 * and checks dates that lie a typed number of days before and after today.
 */
package com.ralterix.android.tools.date

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.EditText
import android.widget.TextView
import com.day.walker.AppTest
import com.ralterix.android.tools.widget.ContentRun.host
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate

class DurationCalculationTest : AppTest() {

    private fun pick(page: DurationCalculationActivity, row: Int, year: Int, month: Int, day: Int) {
        page.findViewById<android.view.View>(row).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The picker's months are zero based.
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun duration(page: DurationCalculationActivity) = listOf(
        R.id.must_duration_year_tv, R.id.must_duration_month_tv, R.id.must_duration_day_tv
    ).map { page.findViewById<TextView>(it).text.toString() }

    @Test
    fun picksDatesAndCountsYearsMonthsDaysEitherWay() {
        val page = Robolectric.buildActivity(DurationCalculationActivity::class.java).setup().get()
        pick(page, R.id.must_start_time_any, 2024, 1, 31)
        pick(page, R.id.must_end_time_any, 2025, 3, 1)
        assertEquals("2024年1月31日", page.findViewById<TextView>(R.id.must_start_time_tv).text.toString())
        // Thirteen months after 2024-01-31 is 2025-02-28, then one day to Mar 1.
        assertEquals(listOf("1", "1", "1"), duration(page))

        // An end date before the start is still counted: 2023-12-25 to 2024-01-31 is 0 years, 1
        // month and 6 days.
        pick(page, R.id.must_end_time_any, 2023, 12, 25)
        assertEquals(listOf("0", "1", "6"), duration(page))
    }

    @Test
    fun daysTypedCountBackAndForthFromToday() {
        // The yyyy-MM-dd pattern matches LocalDate.toString, so the shown dates compare directly.
        val page = host(DateCountFragment.newInstance(timePattern = "yyyy-MM-dd")).requireView()
        val before = page.findViewById<EditText>(R.id.must_select_time_before_et)
        before.setText("100")
        page.findViewById<EditText>(R.id.must_select_time_after_et).setText("100")
        val shown = { id: Int -> page.findViewById<TextView>(id).text.toString() }
        assertEquals(LocalDate.now().minusDays(100).toString(), shown(R.id.must_before_tv))
        assertEquals(LocalDate.now().plusDays(100).toString(), shown(R.id.must_after_tv))
        // A negative count, and a count too big for a long, both leave today's date showing.
        before.setText("-3")
        assertEquals(LocalDate.now().toString(), shown(R.id.must_before_tv))
        before.setText("99999999999999999999")
        assertEquals(LocalDate.now().toString(), shown(R.id.must_before_tv))
    }
}
