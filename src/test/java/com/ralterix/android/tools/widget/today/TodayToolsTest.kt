/*
 * Checks two list screens. The fuel-price screen fills one row per region with each grade's price
 * in its own column. The history adapter binds a day's events into its rows. The history test
 * fetches two days through the network API, wraps them as row data and binds them to a bare
 * RecyclerView inside a plain activity, so no screen of the app takes part.
 */
package com.ralterix.android.tools.widget.today

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.TodayInHistoryData
import com.ralterix.android.tools.widget.ContentRun.open
import com.ralterix.android.tools.widget.ContentRun.rows
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class TodayToolsTest : AppTest() {

    @Test
    fun todaysFuelPricesAreListedByCityWithEachGradeInItsColumn() {
        val screen = open(TodayGasPriceLibActivity::class.java) { TodayGasPriceLibActivity.startActivity(it) }
        val list = screen.findViewById<RecyclerView>(R.id.must_recycler_view)
        // The rows fill after the screen opens, so they are read only once the adapter reports an
        // item.
        waitFor("the prices") { list.adapter?.takeIf { it.itemCount > 0 } }
        assertEquals(listOf("北京", "上海", "广东", "浙江"), rows(list, R.id.must_city_tv).take(4))
        // Index 0 is the first region's row, so every grade column is checked on that same row.
        assertEquals("7.86", rows(list, R.id.must_92_tv)[0])
        assertEquals("8.37", rows(list, R.id.must_95_tv)[0])
        assertEquals("9.87", rows(list, R.id.must_98_tv)[0])
        assertEquals("7.45", rows(list, R.id.must_oil_tv)[0])
    }

    @Test
    fun theEventsOfADayFillTheHistoryRows() {
        // runBlocking holds the test thread until the suspend call returns, so the row data is
        // complete before the adapter is built.
        val events = runBlocking { getApiLib().todayInHistory(hashMapOf("date" to "01-01")) }.data
        val days = mutableListOf(TodayInHistoryData("1月1日", events), TodayInHistoryData("10月1日",
            runBlocking { getApiLib().todayInHistory(hashMapOf("date" to "10-01")) }.data))
        // The list gets a set-up activity as its context and a linear layout manager, without
        // which it lays out no children for rows to read.
        val list = RecyclerView(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = TodayInHistoryAdapter(days, R.layout.item_history_today_layout)
        assertEquals(listOf("1月1日", "10月1日"), rows(list, R.id.must_history_today_date_tv))
        // Each year text ends with a space, as the adapter binds it.
        assertEquals(listOf("1912年 ", "1949年 "), rows(list, R.id.must_history_today_data1_year_tv))
        assertEquals(listOf("中华民国成立", "中华人民共和国成立"), rows(list, R.id.must_history_today_data1_tv))
        assertEquals("欧元正式启用", rows(list, R.id.must_history_today_data2_tv)[0])
        // Looks up the block named here as the second event in a given row. The first day shows
        // it, while the second day hides it with INVISIBLE rather than GONE, so it still takes its
        // space.
        val secondEvent = { row: Int -> list.getChildAt(row).findViewById<android.view.View>(R.id.must_shapeConstraintLayout_any) }
        assertEquals(android.view.View.VISIBLE, secondEvent(0).visibility)
        assertEquals(android.view.View.INVISIBLE, secondEvent(1).visibility)
    }
}
