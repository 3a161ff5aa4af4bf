/*
 * Opens the traditional colour tool from the Me tab grid and checks that the first swatch shows
 * its name and hex value and is painted in that colour.
 */
package com.ralterix.android.tools.chinesecolor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.day.walker.AppTest
import com.day.walker.R
import com.day.walker.StartRun.settle
import com.ralterix.android.tools.MeToolGrid
import org.junit.Assert.assertEquals
import org.junit.Test

class ChineseTraditionColorTest : AppTest() {

    @Test
    fun meToolGridOpensSwatchesWithNameAndHex() {
        val page = MeToolGrid.open(startToMain(), "传统颜色", ChineseTraditionColorActivity::class.java)
        settle(200)
        val first = page.findViewById<RecyclerView>(R.id.must_recycler_view).getChildAt(0)
        assertEquals("胭脂", first.findViewById<TextView>(R.id.must_color_name_tv).text.toString())
        assertEquals("#9D2933", first.findViewById<TextView>(R.id.must_color_hex_tv).text.toString())
        // The cast fails unless the swatch background is a ColorDrawable.
        assertEquals(Color.parseColor("#9D2933"), (first.findViewById<android.view.View>(R.id.must_color_swatch_any).background as ColorDrawable).color)
    }
}
