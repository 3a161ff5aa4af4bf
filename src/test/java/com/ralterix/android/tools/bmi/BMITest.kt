/*
 * Checks the BMI page's input checks and result. An empty or unparseable height, or an empty
 * weight, gives a toast asking for that value and keeps the result hidden. Valid input shows the
 * index rounded to one decimal.
 */
package com.ralterix.android.tools.bmi

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.day.walker.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class BMITest : AppTest() {

    @Test
    fun heightAndWeightGiveIndexAndEmptyFieldsAreAskedFor() {
        val page = Robolectric.buildActivity(BMILibActivity::class.java).setup().get()
        val height = page.findViewById<EditText>(R.id.must_height_et)
        val weight = page.findViewById<EditText>(R.id.must_weight_et)
        val start = page.findViewById<View>(R.id.must_start_bmi_any)
        val result = page.findViewById<View>(R.id.ll_bmi_result)

        // Height is checked before weight, so with only the weight filled in the toast asks for
        // height.
        weight.setText("65")
        start.performClick()
        assertEquals("请输入身高！", ShadowToast.getTextOfLatestToast())
        height.setText("170")
        weight.setText("")
        start.performClick()
        assertEquals("请输入体重！", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, result.visibility)
        // A lone "." counts as a missing height.
        height.setText(".")
        weight.setText("65")
        start.performClick()
        assertEquals("请输入身高！", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, result.visibility)
        height.setText("170")

        // 65 / 1.70² = 22.49…, which shows as 22.5.
        weight.setText("65")
        start.performClick()
        assertEquals("22.5", page.findViewById<TextView>(R.id.must_bmi_data_tv).text.toString())
        assertEquals(View.VISIBLE, result.visibility)
    }
}
