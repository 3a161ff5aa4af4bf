/*
 * Draws a gauge along the upper half of an oval that fills the view: a background arc as the track
 * and, over it, a progress arc whose length is progress divided by max. Stroke width and both
 * colors come from XML attributes with defaults in code, and both paints are built once in init
 * and reused on every draw.
 */
package com.jallenia.walke.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.jallenia.walke.R
import com.ralterix.android.tools.common.ext.getDp
import com.ralterix.android.tools.common.ext.toColor

class HalfCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var strokeWidth = 10.getDp()
    private var backgroundColor = "#FFF1EA".toColor()
    private var progressColor = "#FF6A00".toColor()

    /**
     * Assigning progress does not redraw by itself; call invalidate() afterwards, unlike setMax,
     * which invalidates.
     */
    var progress = 0f
    private var max = 2000f

    /** The progress value that fills the whole half circle. */
    val maxProgress get() = max

    private val bgPaint: Paint
    private val progressPaint: Paint

    init {
        // The fields' defaults apply when an attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HalfCircleView)
        strokeWidth =
            typedArray.getDimensionPixelSize(R.styleable.HalfCircleView_halfCircleStrokeWidth, strokeWidth)
        backgroundColor = typedArray.getColor(R.styleable.HalfCircleView_halfCircleBackgroundColor, backgroundColor)
        progressColor = typedArray.getColor(R.styleable.HalfCircleView_halfCircleProgressColor, progressColor)
        typedArray.recycle()
        // 初始化背景画笔
        bgPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = this@HalfCircleView.strokeWidth.toFloat()
            color = backgroundColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
        progressPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = this@HalfCircleView.strokeWidth.toFloat()
            color = progressColor
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress == 0f) {
            // The rectangle is inset by half the stroke on each side so the thick stroke stays
            // within the view bounds.
            val rect = RectF(
                strokeWidth / 2f, strokeWidth / 2f,
                width - strokeWidth / 2f, height - strokeWidth / 2f
            )

            // Android angles run clockwise from three o'clock, so starting at 180° and sweeping
            // 180° traces the top half from left to right.
            canvas.drawArc(rect, 180f, 180f, false, bgPaint)
        } else {
            val rect = RectF(
                strokeWidth / 2f, strokeWidth / 2f,
                width - strokeWidth / 2f, height - strokeWidth / 2f
            )
            canvas.drawArc(rect, 180f, 180f, false, bgPaint)

            // For example, progress 500 with max 2000 gives 500 / 2000 * 180 = 45°, a quarter of
            // the half circle.
            val sweepAngle = progress / max * 180
            canvas.drawArc(rect, 180f, sweepAngle, false, progressPaint)
        }
    }


    fun setMax(max: Int) {
        this.max = max * 1.0f
        invalidate()
    }
}
