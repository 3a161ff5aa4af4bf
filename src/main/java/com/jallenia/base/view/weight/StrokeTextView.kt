/*
 * Overrides only onDraw, and the outline pass reuses the view's own Layout and Paint, so the
 * outline follows whatever text, size and font the view already has.
 */
package com.jallenia.base.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text has a white outline: the laid-out text is first drawn as a stroke 3 px
 * wide, then the normal text is drawn over it in the text colour. The answer dialog of the idiom
 * page shows the gold won ("+100金币") with it.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        // Before the first layout pass there is no Layout, so only the plain text is drawn.
        if (textLayout != null) {
            val textPaint = paint
            // save and restore keep this translation from shifting the canvas that super.onDraw
            // then draws on.
            canvas.save()
            // Moves to the padded text area, so the stroked glyphs sit under the filled ones.
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = 3f
            textPaint.color = Color.WHITE
            textLayout.draw(canvas)
            textPaint.style = Paint.Style.FILL
            canvas.restore()
        }
        // Drawn last so the fill covers the inner half of the stroke.
        super.onDraw(canvas)
    }
}
