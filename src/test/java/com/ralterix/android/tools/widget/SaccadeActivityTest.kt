/*
 * Drives the screen through its hour wheel, its eye buttons and its query button. It checks the
 * reading dialog for a full choice and the prompts shown when a choice is missing. Both tests
 * share pickHour, which opens the pick dialog, finds the hour among the wheel's visible rows and
 * confirms it.
 */
package com.ralterix.android.tools.widget

import android.widget.ListView
import android.widget.TextView
import com.day.walker.AppTest
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.widget.ContentRun.open
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.ContentRun.text
import com.ralterix.android.tools.widget.ContentRun.toast
import com.wx.wheelview.widget.WheelView
import org.junit.Assert.assertEquals
import org.junit.Test

class SaccadeActivityTest : AppTest() {

    /** Taps the hour on the wheel of the pick dialog and confirms it. */
    private fun pickHour(screen: SaccadeActivity, hour: String) {
        tap(screen.findViewById(R.id.must_time_pick_any))
        val dialog = dialogWith(R.id.must_wheel_view)
        // The wheel's first child is cast to ListView, so rows are looked up among its laid-out
        // children rather than by adapter position.
        val wheel = dialog.findViewById<WheelView<String>>(R.id.must_wheel_view).getChildAt(0) as ListView
        // The block yields the index of the first visible child whose texts include the hour, or
        // null while none does. That index counts only visible children, not the whole list.
        val row = waitFor("$hour on the wheel") {
            (0 until wheel.childCount).firstOrNull { hour in visibleTexts(wheel.getChildAt(it)) }
        }
        // performItemClick needs the adapter position, so the child index is offset by
        // firstVisiblePosition. With position 4 first visible and the hour in child 2, position 6
        // is clicked.
        wheel.performItemClick(wheel.getChildAt(row), wheel.firstVisiblePosition + row, 0)
        tap(dialog.findViewById(R.id.must_confirm_any))
    }

    @Test
    fun theHourAndEyeChosenGiveTheirReading() {
        val screen = open(SaccadeActivity::class.java) { SaccadeActivity.startActivity(it) }
        pickHour(screen, "寅时(03:00-05:00)")
        // The picked hour shows on the label followed by a space and " >".
        assertEquals("寅时(03:00-05:00) >", screen.text(R.id.must_time_pick_tv))
        tap(screen.findViewById(R.id.must_eye_right_any))
        tap(screen.findViewById(R.id.must_query_any))
        assertEquals("喜事将近，可能是钱财也可能是事业，大胆抓住身边出现的机会。",
            dialogWith(R.id.must_content_tv).findViewById<TextView>(R.id.must_content_tv).text.toString())
    }

    @Test
    fun aQueryAsksForTheHourFirstThenTheEye() {
        val screen = open(SaccadeActivity::class.java) { SaccadeActivity.startActivity(it) }
        tap(screen.findViewById(R.id.must_eye_left_any))
        tap(screen.findViewById(R.id.must_query_any))
        // With an eye chosen but no hour, the query asks for the hour first.
        toast("请选择时辰")
        // A fresh screen is opened so the eye tapped above is not chosen. With only an hour
        // picked, the query then asks for an eye.
        val fresh = open(SaccadeActivity::class.java) { SaccadeActivity.startActivity(it) }
        pickHour(fresh, "子时(23:00-01:00)")
        tap(fresh.findViewById(R.id.must_query_any))
        toast("请选择左/右眼")
    }
}
