/*
 * Checks the unit converter pages. open starts each page through its own start helper and builds
 * it from the intent that helper sent. type focuses a field and sets its text, and shown reads
 * other fields. Each test types into one field and expects the rest to update in plain decimals.
 */
package com.ralterix.android.tools.conversion

import android.widget.EditText
import com.day.walker.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class UnitConvertTest : AppTest() {

    /** The page a caller's start opens. */
    private fun open(start: (android.app.Activity) -> Unit): UnitConvertActivity {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        start(caller)
        // Building from nextStartedActivity gives the page the helper's intent and its extras.
        return Robolectric.buildActivity(UnitConvertActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    /** Types value into the field, focused first as a user's typing would be. */
    private fun UnitConvertActivity.type(id: Int, value: String) =
        findViewById<EditText>(id).run { requestFocus(); setText(value) }

    private fun UnitConvertActivity.shown(vararg ids: Int) = ids.map { findViewById<EditText>(it).text.toString() }

    @Test
    fun lengthFieldConvertsTheOthersAndResetsOnBadInput() {
        val page = open { UnitConvertActivity.startLength(it) }
        val mm = page.findViewById<EditText>(R.id.must_mm_et)
        mm.requestFocus()
        // 2500 mm converts to 2.5 m and 0.0025 km.
        mm.setText("2500")
        assertEquals("2.5", page.findViewById<EditText>(R.id.must_m_et).text.toString())
        assertEquals("0.0025", page.findViewById<EditText>(R.id.must_km_et).text.toString())
        // A lone "-" cannot be parsed, so the other fields reset to 0.
        mm.setText("-")
        assertEquals("0", page.findViewById<EditText>(R.id.must_m_et).text.toString())
        // Typing 30 into the cm field gives 9, 90 and 900 in the three fields read next.
        page.type(R.id.must_cm_et, "30")
        assertEquals(listOf("9", "90", "900"), page.shown(R.id.must_c_et, R.id.must_f_et, R.id.must_l_et))
    }

    @Test
    fun temperatureFieldsConvertByTheExactFormulasInPlainDecimals() {
        val page = open { UnitConvertActivity.startTemperature(it) }
        // Results are cut to two decimals with trailing zeros dropped: 0 gives 32, not 32.00, and
        // 36.6 × 1.8 + 32 gives 97.88.
        page.type(R.id.must_ssd_et, "0")
        assertEquals(listOf("32", "273.15"), page.shown(R.id.must_hsd_et, R.id.must_ksd_et))
        page.type(R.id.must_ssd_et, "36.6")
        assertEquals(listOf("97.88", "309.75"), page.shown(R.id.must_hsd_et, R.id.must_ksd_et))
        page.type(R.id.must_ssd_et, "-40")
        assertEquals(listOf("-40", "233.15"), page.shown(R.id.must_hsd_et, R.id.must_ksd_et))
        // 100 in the second field gives (100 − 32) / 1.8 = 37.78.
        page.type(R.id.must_hsd_et, "100")
        assertEquals(listOf("37.78", "310.93"), page.shown(R.id.must_ssd_et, R.id.must_ksd_et))
        page.type(R.id.must_ksd_et, "0")
        assertEquals(listOf("-273.15", "-459.67"), page.shown(R.id.must_ssd_et, R.id.must_hsd_et))
        // 500 in the last field gives (500 − 491.67) / 1.8 = 4.63 in the first field.
        page.type(R.id.must_lsd_et, "500")
        assertEquals(listOf("4.63", "277.78"), page.shown(R.id.must_ssd_et, R.id.must_ksd_et))
    }

    @Test
    fun timeFieldsConvertByTheirFactors() {
        val page = open { UnitConvertActivity.startTime(it) }
        page.type(R.id.must_time_s_et, "1")
        // One unit in the seconds field gives 1000000 and 1000000000 in the two finer fields;
        // 60000 in hm_et gives 60 and 1.
        assertEquals(listOf("1000000", "1000000000"), page.shown(R.id.must_time_wm_et, R.id.must_time_pm_et))
        page.type(R.id.must_time_hm_et, "60000")
        assertEquals(listOf("60", "1"), page.shown(R.id.must_time_s_et, R.id.must_time_m_et))
        page.type(R.id.must_time_pm_et, "1000000")
        assertEquals(listOf("1", "1000"), page.shown(R.id.must_time_hm_et, R.id.must_time_wm_et))
    }
}
