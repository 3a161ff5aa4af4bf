package com.ralterix.android.tools.currency

import android.widget.EditText
import android.widget.TextView
import com.day.walker.AppTest
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.MeToolGrid
import org.junit.Assert.assertEquals
import org.junit.Test

class CurrencyTest : AppTest() {

    @Test
    fun meToolConvertsAtServerRateBothWaysAndAfterSwap() {
        val page = MeToolGrid.open(startToMain(), "汇率换算", CurrencyLibActivity::class.java)
        val rate = page.findViewById<TextView>(R.id.must_cr_rate_tv)
        val one = page.findViewById<EditText>(R.id.must_cr_one_et)
        val two = page.findViewById<EditText>(R.id.must_cr_two_et)
        // The server holds 7.10 yuan for one dollar.
        waitFor("the CNY to USD rate") { rate.text.toString().takeIf { it == "1 CNY = 0.1408 USD" } }
        one.setText("100")
        assertEquals("14.08", two.text.toString())
        two.setText("10")
        assertEquals("71", one.text.toString())

        page.findViewById<android.view.View>(R.id.cr_iv2).performClick()
        waitFor("the USD to CNY rate") { rate.text.toString().takeIf { it == "1 USD = 7.1 CNY" } }
        assertEquals("504.1", two.text.toString())
    }
}
