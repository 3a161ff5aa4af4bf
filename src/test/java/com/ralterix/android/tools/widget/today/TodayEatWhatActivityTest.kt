/*
 * Builds the meal-picking screen and checks that its heading follows the device hour. Each tap of
 * the random button must show a dish from the listed menu, never the same one twice in a row.
 */
package com.ralterix.android.tools.widget.today

import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.day.walker.AppTest
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.ContentRun.text
import com.ralterix.android.tools.widget.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.util.Calendar

class TodayEatWhatActivityTest : AppTest() {

    @Test
    fun eachTapDrawsAnotherDishOfTheMenuOfTheHour() {
        val context: Context = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(TodayEatWhatActivity::class.java,
            Intent(context, TodayEatWhatActivity::class.java)).setup().get()
        // The expected meal uses hour bands 5–9, 10–14 and 15–20, and every other hour, including
        // 0 to 4 and 21 to 23, takes the last label. At 14:59 the hour is 14, so the second label
        // is expected.
        val meal = when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 5..9 -> "早餐"
            in 10..14 -> "午餐"
            in 15..20 -> "晚餐"
            else -> "夜宵"
        }
        assertEquals("${meal}吃什么", screen.text(R.id.must_meridiem_tv))
        // The menu lists one dish per line, so at least two lines are needed for consecutive draws
        // to differ.
        val menu = screen.text(R.id.must_menu_tv).split("\n")
        assertTrue(menu.size > 1)
        val dishes = (1..8).map {
            tap(screen.findViewById(R.id.must_random_any))
            screen.text(R.id.tvDesc)
        }
        assertTrue(dishes.toString(), menu.containsAll(dishes))
        // zipWithNext pairs each draw with the next, so eight draws give seven inequality checks.
        dishes.zipWithNext().forEach { (a, b) -> assertNotEquals(a, b) }
    }
}
