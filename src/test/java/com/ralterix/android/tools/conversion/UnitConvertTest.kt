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
}
