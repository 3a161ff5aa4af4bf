/*
 * Everything on screen is computed in onDraw from checked, tickDrawing and tickProgress; clicks
 * and startCheckAnimation only change those values and redraw. Colors, duration and stroke come
 * from the SmoothCheckBox styleable with fallbacks, and the size defaults to a 20dp square.
 */
package com.jallenia.base.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.day.walker.R

/**
 * A round check box: unchecked it is a ring, checked it is a filled circle with a tick that is
 * drawn in over `duration` ms. The agreement dialogs drive it by hand through checked,
 * tickDrawing, tickProgress and startCheckAnimation, and tell listener of the new state.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Fired on each click after the new state is set; assigning checked in code does not fire it.
     */
    interface OnCheckedChangeListener {
        fun onCheckedChange(checked: Boolean)
    }

    /**
     * Only this property redraws when set. tickDrawing and tickProgress set alone show nothing new
     * until an invalidate or startCheckAnimation.
     */
    var checked = false
        set(value) {
            field = value
            invalidate()
        }

    /** Whether the tick is being drawn in; false shows it whole (or not at all when unchecked). */
    var tickDrawing = false

    /** How much of the tick is drawn, 0 to 1, while tickDrawing. */
    var tickProgress = 0f

    var listener: OnCheckedChangeListener? = null

    private val colorChecked: Int
    private val colorTick: Int
    private val colorUnchecked: Int
    private val colorUncheckedStroke: Int
    private val animDuration: Int
    /**
     * Ring width in pixels; the default of 1.5dp is 4.5px at density 3.
     */
    private val strokeWidth: Float
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tickPath = Path()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.SmoothCheckBox)
        colorChecked = a.getColor(R.styleable.SmoothCheckBox_color_checked, Color.parseColor("#0245FF"))
        colorTick = a.getColor(R.styleable.SmoothCheckBox_color_tick, Color.WHITE)
        colorUnchecked = a.getColor(R.styleable.SmoothCheckBox_color_unchecked, Color.WHITE)
        colorUncheckedStroke = a.getColor(R.styleable.SmoothCheckBox_color_unchecked_stroke, Color.parseColor("#DFDFDF"))
        animDuration = a.getInt(R.styleable.SmoothCheckBox_duration, 300)
        strokeWidth = a.getDimension(R.styleable.SmoothCheckBox_stroke_width, resources.displayMetrics.density * 1.5f)
        // All reads from the TypedArray must come before recycle.
        a.recycle()
        setOnClickListener {
            // Unchecking needs no animation, since onDraw returns before the tick when unchecked.
            checked = !checked
            if (checked) {
                tickDrawing = true
                // Starts from 0, so every check draws the whole tick again.
                tickProgress = 0f
                startCheckAnimation()
            }
            listener?.onCheckedChange(checked)
        }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /** Draws the tick in from tickProgress to 1 over the configured duration. */
    fun startCheckAnimation() {
        tickDrawing = true
        // Animates from the current tickProgress, so a caller can resume a half-drawn tick.
        ValueAnimator.ofFloat(tickProgress, 1f).apply {
            duration = animDuration.toLong()
            addUpdateListener {
                tickProgress = it.animatedValue as Float
                // At the end tickDrawing goes false, and onDraw shows the full tick.
                if (tickProgress >= 1f) tickDrawing = false
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 20dp is the preferred size. resolveSize uses it when unconstrained, caps it under
        // AT_MOST and gives way to EXACTLY; at density 3 it is 60px.
        val size = (resources.displayMetrics.density * 20).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        // Inset by strokeWidth so the ring's stroke, half of which lies outside the radius, stays
        // inside the bounds: 60px wide with a 4.5px stroke gives a radius of 25.5.
        val radius = minOf(width, height) / 2f - strokeWidth
        paint.style = Paint.Style.FILL
        paint.color = if (checked) colorChecked else colorUnchecked
        canvas.drawCircle(cx, cy, radius, paint)
        if (!checked) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = colorUncheckedStroke
            canvas.drawCircle(cx, cy, radius, paint)
            return
        }
        val progress = if (tickDrawing) tickProgress else 1f
        // Tick points scale with the radius: a short leg goes down to mid, then a long leg goes up
        // to end.
        val startX = cx - radius * 0.45f
        val startY = cy
        val midX = cx - radius * 0.1f
        val midY = cy + radius * 0.35f
        val endX = cx + radius * 0.5f
        val endY = cy - radius * 0.35f
        tickPath.reset()
        tickPath.moveTo(startX, startY)
        // The first 40% of progress draws the short leg: at 0.2, f is 0.5 and half of that leg
        // shows.
        if (progress <= 0.4f) {
            val f = progress / 0.4f
            tickPath.lineTo(startX + (midX - startX) * f, startY + (midY - startY) * f)
        } else {
            // The remaining 60% draws the long leg after the full short one: at 0.7, f is 0.5, so
            // half the long leg shows.
            val f = (progress - 0.4f) / 0.6f
            tickPath.lineTo(midX, midY)
            tickPath.lineTo(midX + (endX - midX) * f, midY + (endY - midY) * f)
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth * 1.5f
        paint.color = colorTick
        canvas.drawPath(tickPath, paint)
    }
}
