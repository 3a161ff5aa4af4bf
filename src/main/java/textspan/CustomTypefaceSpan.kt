/*
 * Span that swaps in a new typeface for drawing and measuring. It fakes any bold or italic that
 * the old typeface had and the new one lacks.
 */
package textspan

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(
    private val tf: Typeface
) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds,tf)

    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint,tf)

    companion object {
        @JvmStatic
        fun applyTypeface(paint: Paint, newTypeface: Typeface) {
            val old = paint.typeface
            val oldStyle = old?.style ?: 0
            // Keeps the style bits the old typeface has and the new one lacks: old BOLD_ITALIC (3)
            // with new ITALIC (2) gives 1, which turns on fake bold.
            val fake = oldStyle and newTypeface.style.inv()

            if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
            if (fake and Typeface.ITALIC != 0) paint.textSkewX = -0.25f

            paint.typeface = newTypeface
        }
    }
}
