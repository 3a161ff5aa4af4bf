package com.ralterix.android.tools.conversion

import android.widget.EditText
import com.day.walker.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class UnitConvertTest : AppTest() {

    @Test
    fun lengthFieldConvertsTheOthersAndResetsOnBadInput() {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        UnitConvertActivity.startLength(caller)
        val page = Robolectric.buildActivity(UnitConvertActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val mm = page.findViewById<EditText>(R.id.must_mm_et)
        mm.requestFocus()
        mm.setText("2500")
        assertEquals("2.5", page.findViewById<EditText>(R.id.must_m_et).text.toString())
        assertEquals("0.0025", page.findViewById<EditText>(R.id.must_km_et).text.toString())
        mm.setText("-")
        assertEquals("0", page.findViewById<EditText>(R.id.must_m_et).text.toString())
    }

    @Test
    fun temperatureFieldsConvertByTheExactFormulasInPlainDecimals() {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        UnitConvertActivity.startTemperature(caller)
        val page = Robolectric.buildActivity(UnitConvertActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val type = { id: Int, value: String -> page.findViewById<EditText>(id).run { requestFocus(); setText(value) } }
        val shown = { a: Int, b: Int -> listOf(a, b).map { page.findViewById<EditText>(it).text.toString() } }
        type(R.id.must_ssd_et, "0")
        assertEquals(listOf("32", "273.15"), shown(R.id.must_hsd_et, R.id.must_ksd_et))
        type(R.id.must_ssd_et, "36.6")
        assertEquals(listOf("97.88", "309.75"), shown(R.id.must_hsd_et, R.id.must_ksd_et))
        type(R.id.must_ssd_et, "-40")
        assertEquals(listOf("-40", "233.15"), shown(R.id.must_hsd_et, R.id.must_ksd_et))
        type(R.id.must_hsd_et, "100")
        assertEquals(listOf("37.78", "310.93"), shown(R.id.must_ssd_et, R.id.must_ksd_et))
        type(R.id.must_ksd_et, "0")
        assertEquals(listOf("-273.15", "-459.67"), shown(R.id.must_ssd_et, R.id.must_hsd_et))
    }
}
