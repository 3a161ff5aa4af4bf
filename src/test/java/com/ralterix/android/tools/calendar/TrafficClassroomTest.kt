/*
 * Opens the traffic classroom page through its own start helper with the conversion type, and
 * checks that only the matching explainer is visible under the 流量换算 title.
 */
package com.ralterix.android.tools.calendar

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.day.walker.AppTest
import com.day.walker.StartRun.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class TrafficClassroomTest : AppTest() {

    @Test
    fun showsOnlyTheRequestedExplainerUnderItsTitle() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TrafficClassroomActivity.startActivity(host, TrafficClassroomActivity.TYPE_CONVERSION)
        // nextStarted hands the page the intent that startActivity built, along with its type
        // extra.
        val page = Robolectric.buildActivity(TrafficClassroomActivity::class.java, nextStarted(host)).setup().get()
        assertEquals("流量换算", page.findViewById<TextView>(R.id.must_title_tv).text.toString())
        val shown = listOf(R.id.must_exception_any, R.id.must_conversion_any, R.id.must_problem_any)
            .map { page.findViewById<View>(it).visibility == View.VISIBLE }
        assertEquals(listOf(false, true, false), shown)
    }
}
