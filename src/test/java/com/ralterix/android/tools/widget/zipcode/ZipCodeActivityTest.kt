/*
 * Checks the postal code lookup screen. query types a code into the input and taps the query
 * button. The tests cover a found place, the refusal of empty or malformed input, and the message
 * for an unknown code.
 */
package com.ralterix.android.tools.widget.zipcode

import android.widget.EditText
import com.day.walker.AppTest
import com.day.walker.StartRun.waitFor
import com.ralterix.android.tools.widget.ContentRun.open
import com.ralterix.android.tools.widget.ContentRun.tap
import com.ralterix.android.tools.widget.ContentRun.text
import com.ralterix.android.tools.widget.ContentRun.toast
import com.ralterix.android.tools.widget.R
import org.junit.Assert.assertEquals
import org.junit.Test

class ZipCodeActivityTest : AppTest() {

    private fun query(screen: ZipCodeActivity, code: String) {
        screen.findViewById<EditText>(R.id.must_zip_content_et).setText(code)
        tap(screen.findViewById(R.id.must_zip_query_any))
    }

    @Test
    fun aZipCodeIsLookedUpAndItsPlaceShown() {
        // This launch passes resultHorizontal = false, and the address is then expected one part
        // per line.
        val screen = open(ZipCodeActivity::class.java) { ZipCodeActivity.startActivity(it, resultHorizontal = false) }
        query(screen, "100080")
        waitFor("the place") { screen.text(R.id.must_zip_address_tv).takeIf { it.isNotEmpty() } }
        assertEquals("100080", screen.text(R.id.must_zip_code_tv))
        assertEquals("北京市\n北京市\n海淀区\n中关村", screen.text(R.id.must_zip_address_tv))
    }

    @Test
    fun anEmptyOrMalformedCodeIsRefusedAndAnUnknownOneIsNotFound() {
        val screen = open(ZipCodeActivity::class.java) { ZipCodeActivity.startActivity(it) }
        query(screen, "")
        toast("请输入正确的邮政编码")
        // A six-digit code starting with 0 is refused like the empty one, while 999999 passes the
        // format check and reaches the lookup.
        query(screen, "012345")
        toast("请输入正确的邮政编码")
        query(screen, "999999")
        toast("未查询到该邮政编码")
        // Neither a refusal nor a miss writes an address.
        assertEquals("", screen.text(R.id.must_zip_address_tv))
    }
}
