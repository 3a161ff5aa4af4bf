/*
 * Checks the currency tool against the stub server's rates. One test converts both ways, swaps the
 * pair and converts again. The other opens the currency picker, checks it against the server's
 * currency table, picks yen and checks the new rate.
 */
package com.ralterix.android.tools.currency

import android.widget.EditText
import android.widget.TextView
import com.day.walker.AppTest
import com.day.walker.StartRun.dialogWith
import com.day.walker.StartRun.settle
import com.day.walker.StartRun.visibleTexts
import com.day.walker.StartRun.waitFor
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import java.io.File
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
        // 10 dollars gives 71 rather than 10 / 0.1408 = 71.02, so the reverse conversion uses the
        // unrounded rate.
        two.setText("10")
        assertEquals("71", one.text.toString())

        // After the swap the first field still holds 71, which at 7.1 gives 504.1.
        page.findViewById<android.view.View>(R.id.cr_iv2).performClick()
        waitFor("the USD to CNY rate") { rate.text.toString().takeIf { it == "1 USD = 7.1 CNY" } }
        assertEquals("504.1", two.text.toString())
    }

    @Test
    fun pickerOffersServerCurrenciesAndPickReloadsRate() {
        val page = Robolectric.buildActivity(CurrencyLibActivity::class.java).setup().get()
        val rate = page.findViewById<TextView>(R.id.must_cr_rate_tv)
        waitFor("the first rate") { rate.text.toString().takeIf { it.startsWith("1 CNY") } }
        page.findViewById<EditText>(R.id.must_cr_one_et).setText("100")
        page.findViewById<android.view.View>(R.id.must_cr_cl_two_any).performClick()
        val list = waitFor("the currency list") {
            settle(100)
            // More than four children means the picker list has loaded.
            dialogWith(R.id.must_dm_rv).findViewById<RecyclerView>(R.id.must_dm_rv).takeIf { it.childCount > 4 }
        }
        // Lines starting with # and blank lines are left out of the count, and the adapter must
        // list every other row.
        val served = File("stubs/server/data/currencies.tsv").readLines().count { !it.startsWith("#") && it.isNotBlank() }
        assertEquals(served, list.adapter!!.itemCount)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "日元 JPY" in visibleTexts(it) }.performClick()

        // 0.0475 yuan for one yen.
        waitFor("the CNY to JPY rate") { rate.text.toString().takeIf { it == "1 CNY = 21.0526 JPY" } }
        assertEquals("2105.26", page.findViewById<EditText>(R.id.must_cr_two_et).text.toString())
    }
}
