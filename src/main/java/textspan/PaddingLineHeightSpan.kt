/*
 * Line-height span that adds top padding above the span's first line and bottom padding below its
 * last line. It keeps state between chooseHeight calls, so lines must be measured in order.
 */
package textspan

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

class PaddingLineHeightSpan(
    private val top: Int,
    private val bottom: Int,
) : LineHeightSpan {

    /**
     * Set on the span's first line and cleared on the next call, so the follow-up adjustment runs
     * only once.
     */
    private var firstLine = true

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
        // On the span's first line, top and ascent move up by top.
        if (spanstartv == lineHeight) {
            fm.top -= top
            fm.ascent -= top
            firstLine = true
        } else if (firstLine) { // 只给第一行文字顶部空出额外空间
            // A following line that starts a new paragraph is left as it is. Otherwise top is
            // added back to top and ascent.
            if (text[start - 1] == '\n') {
                firstLine = false
            } else {
                fm.top += top
                fm.ascent += top
                firstLine = false
            }
        }
        if (end == spanEnd || end - 1 == spanEnd) { // 只给最后一行文字底部空出额外空间
            fm.descent += bottom
            fm.bottom += bottom
        }
    }
}
