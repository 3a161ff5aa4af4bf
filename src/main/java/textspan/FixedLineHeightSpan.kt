/*
 * Line-height span that adds height to the descent of a line that starts the span or a new
 * paragraph. It takes the same amount off the line where the span ends.
 */
package textspan

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class FixedLineHeightSpan(
    private val height: Int,
) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt,
    ) {
        val spanned = text as Spanned
        val spanStart = spanned.getSpanStart(this)
        val spanEnd = spanned.getSpanEnd(this)
        if (spanstartv == lineHeight) {
            fm.descent += height
        } else if (text[start - 1] == '\n') {
            fm.descent += height
        }
        // The end may sit on spanEnd or one past it. A one-line span gets +height and -height, for
        // no net change.
        if (end == spanEnd || end - 1 == spanEnd) {
            fm.descent -= height
        }
    }
}
