/*
 * Checks one styled text value made of three pieces: a grey piece, a coloured clickable piece and
 * a bold piece. The assertions read the result as Spanned, count its spans by type, check the
 * clickable span's range and fire it to see the callback run.
 */
package e8

import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.google.gson.internal.h
import com.google.gson.internal.i
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The span text builder gives a TextView styled parts: colours, a clickable link and bold text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextBlockTest {

    @Test
    fun partsKeepTheirStyles() {
        var clicked = false
        val text = h {
            // These hex literals exceed Int's range and are therefore Long in Kotlin, so toInt is
            // needed to pass them as an Int colour.
            i("请先阅读并同意") { color = 0xFF999999.toInt() }
            i("《协议》") {
                color = 0xFFFF6A00.toInt()
                onClick = { clicked = true }
            }
            i("再看3个视频", TextBlock.BOLD)
        }
        // The cast throws unless the result implements Spanned.
        val spanned = text as Spanned
        assertEquals("请先阅读并同意《协议》再看3个视频", text.toString())
        // Two colour spans mean only the two coloured pieces carry one, and the single style span
        // comes from the bold piece.
        assertEquals(2, spanned.getSpans(0, spanned.length, ForegroundColorSpan::class.java).size)
        assertEquals(1, spanned.getSpans(0, spanned.length, StyleSpan::class.java).size)
        val link = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single()
        // The link covers characters 7 to 11, because seven characters precede it and 《协议》 is four
        // long.
        assertEquals(7, spanned.getSpanStart(link))
        assertEquals(11, spanned.getSpanEnd(link))
        // Firing the span with a plain View runs the onClick lambda, which sets clicked.
        link.onClick(View(RuntimeEnvironment.getApplication()))
        assertTrue(clicked)
    }
}
