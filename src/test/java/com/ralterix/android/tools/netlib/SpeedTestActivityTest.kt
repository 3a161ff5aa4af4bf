/*
 * Runs SpeedTestActivity against the test server and checks SpeedResultActivity. A full test hands
 * its speeds to the result page, a stopped server fails both phases, and the result page grades
 * download speed in stars. The test page is only driven once its delay text ends in ms. waitTimed
 * advances the looper clock so the test's delayed steps run.
 */
package com.ralterix.android.tools.netlib

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import com.day.walker.AppTest
import com.day.walker.StartRun.nextStarted
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.netlib.NetDevice.waitTimed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SpeedTestActivityTest : AppTest() {

    private fun text(activity: android.app.Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The test page once its host's delay is known. */
    private fun openSpeedTest(): SpeedTestActivity {
        val test = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        waitFor("the host's delay") { text(test, R.id.must_network_delay_tv).takeIf { it.endsWith("ms") } }
        return test
    }

    @Test
    fun speedTestAgainstTheStandInEndsOnItsResult() {
        val test = openSpeedTest()
        test.findViewById<View>(R.id.must_start_tv).performClick()
        // The next started activity is the result page, and the speed page finishes itself as it
        // starts it.
        val toResult = waitTimed("the result page") { shadowOf(test).nextStartedActivity }
        assertEquals(SpeedResultActivity::class.java.name, toResult.component!!.className)
        assertTrue(test.isFinishing)
        assertTrue(toResult.getLongExtra("downloadSpeed", 0) > 0 && toResult.getLongExtra("uploadSpeed", 0) > 0)

        val result = Robolectric.buildActivity(SpeedResultActivity::class.java, toResult).setup().get()
        println("== speed result: " + listOf(R.id.must_bandwidth_tv, R.id.must_download_speed_tv, R.id.must_upload_speed_tv,
            R.id.must_network_delay_tv).map { text(result, it) })
        assertTrue(text(result, R.id.must_bandwidth_tv).matches(Regex("相当于[0-9.]+[KMG]bps宽带")))
        assertTrue(text(result, R.id.must_download_speed_tv).endsWith("/s"))
        result.findViewById<View>(R.id.must_restart_any).performClick()
        assertEquals(SpeedTestActivity::class.java.name, nextStarted(result).component!!.className)
        assertTrue(result.isFinishing)
    }

    @Test
    fun speedTestWithTheServerDownFailsBothPhasesAndShowsNoResult() {
        val test = openSpeedTest()
        // The shared server is stopped after the delay is known, so only the download and upload
        // phases meet the closed port.
        server.stop()
        try {
            test.findViewById<View>(R.id.must_start_tv).performClick()
            waitTimed("the upload to fail") { text(test, R.id.must_upload_speed_tv).takeIf { it == "测试失败" } }
            assertEquals("测试失败", text(test, R.id.must_download_speed_tv))
            assertEquals("重新测速", text(test, R.id.must_start_tv))
            // settle lets any late step run before the check that no result page was started.
            settle()
            assertNull(shadowOf(test).nextStartedActivity)
        } finally {
            // The server is restarted in finally on the port of ToolsHost.baseUrl, so later tests
            // reach it even when an assertion here fails.
            server.start(java.net.URI(com.ralterix.android.tools.network.ToolsHost.baseUrl).port)
        }
    }

    /**
     * Download is in bytes per second. 131072 × 8 = 1,048,576 bits, shown as 1.00Mbps and graded
     * two stars; one byte less is one star. 50 × 131072 is five stars, and one byte less is four.
     * A delay of -1 shows 超时, and upload is held at 1000.
     */
    @Test
    fun resultGradesTheDownloadSpeedFromOneStarBelow1MbpsUp() {
        val from = Robolectric.buildActivity(SpeedTestActivity::class.java).setup().get()
        fun result(delay: Long, download: Long): SpeedResultActivity {
            // Each result page is built from the intent that SpeedResultActivity.startActivity
            // sends from the same test page.
            SpeedResultActivity.startActivity(from, delay, download, 1000)
            val intent: Intent = shadowOf(from).nextStartedActivity
            return Robolectric.buildActivity(SpeedResultActivity::class.java, intent).setup().get()
        }
        val slow = result(-1, 131071)
        assertEquals(1f, slow.findViewById<RatingBar>(R.id.must_rb).rating)
        assertEquals("适合浏览网页、收发消息", text(slow, R.id.must_can_do_tv))
        assertEquals("超时", text(slow, R.id.must_network_delay_tv))
        val oneMbps = result(12, 131072)
        assertEquals(2f, oneMbps.findViewById<RatingBar>(R.id.must_rb).rating)
        assertEquals("相当于1.00Mbps宽带", text(oneMbps, R.id.must_bandwidth_tv))
        assertEquals("12ms", text(oneMbps, R.id.must_network_delay_tv))
        assertEquals(5f, result(12, 50L * 131072).findViewById<RatingBar>(R.id.must_rb).rating)
        assertEquals(4f, result(12, 50L * 131072 - 1).findViewById<RatingBar>(R.id.must_rb).rating)
    }
}
