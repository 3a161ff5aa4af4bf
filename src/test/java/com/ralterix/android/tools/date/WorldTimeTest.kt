/*
 * Opens the world time page through its start helper and checks that the Beijing, Greenwich and US
 * times carry their offset suffixes and lie 8 and 4 hours apart.
 */
package com.ralterix.android.tools.date

import android.app.Activity
import android.widget.TextView
import com.day.walker.AppTest
import com.day.walker.StartRun.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class WorldTimeTest : AppTest() {

    @Test
    fun showsBeijingGreenwichAndUsTimesAtTheirOffsets() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WorldTimeActivity.startActivity(host)
        val page = Robolectric.buildActivity(WorldTimeActivity::class.java, nextStarted(host)).setup().get()
        val format = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm")
        val (cn, gmt, usa) = listOf(R.id.must_cn_time_tv, R.id.must_standard_time_tv, R.id.must_usa_time_tv)
            .map { page.findViewById<TextView>(it).text.toString() }
        // The US clock must show GMT-04:00, a fixed suffix.
        assertTrue(cn.endsWith(" GMT+08:00") && gmt.endsWith(" GMT+00:00") && usa.endsWith(" GMT-04:00"))
        // The suffix is cut off before parsing, so the differences come from the shown wall times
        // alone.
        val time = { text: String -> LocalDateTime.parse(text.substringBefore(" GMT"), format) }
        assertEquals(Duration.ofHours(8), Duration.between(time(gmt), time(cn)))
        assertEquals(Duration.ofHours(4), Duration.between(time(usa), time(gmt)))
    }
}
