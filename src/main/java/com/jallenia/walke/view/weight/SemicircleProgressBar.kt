/*
 * Draws a white upper semicircle track with a green arc over it whose sweep follows progress as a
 * share of max. The stroke paint is built once and recolored before each arc, and the arc bounds
 * are computed on the first draw and then reused.
 */
package com.jallenia.walke.view.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import com.ralterix.android.tools.common.ext.dp

class SemicircleProgressBar (context: Context) : View(context) {
    private var progress = 0
    private var paint: Paint? = null
    private var arcBounds: RectF? = null
    private var sweepAngle = 0f
    private val margin = 5f.dp
    private var max = 8000

    init {
        initPaint(context)
    }

    private fun initPaint(context: Context) {
        // 半圆环的画笔
        paint = Paint()
        paint?.setColor(Color.WHITE)
        paint?.setAntiAlias(true)
        paint?.setStyle(Paint.Style.STROKE)
        paint?.setStrokeWidth(10f.dp)
        paint?.setStrokeCap(Paint.Cap.ROUND)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (arcBounds == null) {
            arcBounds = RectF()
            // The bottom edge at twice the inset height makes the oval's upper half fill the view.
            arcBounds!!.set(margin, margin * 2, width - margin, (height - margin * 2) * 2f)
        }

        // 绘制半圆环
        paint?.setColor(Color.WHITE)
        // Starting at 180 degrees and sweeping 180 traces the top half, left to right.
        canvas.drawArc(arcBounds!!, 180f, 180f, false, paint!!)

        paint?.setColor(Color.parseColor("#00C250"))
        // 使用百分比的比例来计算扫过的角度
        sweepAngle = (progress.toFloat() / max * 100) * 1.8f
        // For example, progress 4000 of 8000 gives 50 percent, times 1.8, a 90 degree arc.
        canvas.drawArc(arcBounds!!, 180f, sweepAngle, false, paint!!)
    }

}
