/*
 * The view draws and moves its own packets. A repeating ValueAnimator works only as a frame clock:
 * each update calls step, which moves every packet down by its speed and replaces any packet that
 * has fallen below the view. onDraw paints the list as it stands, and onTouchEvent searches the
 * same list for a hit. startRain must come after layout, because packet positions are taken from
 * width and height.
 */
package com.ralterix.android.tools.redenvelope

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.day.walker.R as AppR
import kotlin.random.Random

/**
 * Red packets raining down: rain_count packets at a time, each rain_min_size to rain_max_size
 * times the image's width and falling at up to rain_speed pixels a frame; a packet that leaves
 * the bottom starts again above the top. A tap is reported to the click listener with the packet
 * it hit (which then starts again above the top) or null, and the tap's screen position.
 */
class RedPacketRainView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Read once from the RedPacketStyle attributes in init, with defaults of 20 packets, 0.5 to
     * 1.1 times the image width and a speed of 20.
     */
    private val count: Int
    private val minSize: Float
    private val maxSize: Float
    private val speed: Int

    /**
     * Can be null. Packets still move and still take taps at a 100 by 120 fallback size, but
     * onDraw paints nothing.
     */
    private val bitmap: Bitmap? = BitmapFactory.decodeResource(resources, R.drawable.img_rain_red_packet)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val packets = mutableListOf<RedPacket>()
    private val rect = RectF()
    private var listener: ((RedPacket?, Float, Float) -> Unit)? = null

    /**
     * The animated value is never read. step runs once per animation frame, so the fall speed is
     * in pixels per frame and depends on the display's frame rate.
     */
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { step() }
    }

    init {
        val array = context.obtainStyledAttributes(attrs, AppR.styleable.RedPacketStyle)
        count = array.getInt(AppR.styleable.RedPacketStyle_rain_count, 20)
        minSize = array.getFloat(AppR.styleable.RedPacketStyle_rain_min_size, 0.5f)
        maxSize = array.getFloat(AppR.styleable.RedPacketStyle_rain_max_size, 1.1f)
        speed = array.getInt(AppR.styleable.RedPacketStyle_rain_speed, 20)
        array.recycle()
    }

    fun setOnRedPacketClickListener(listener: (RedPacket?, Float, Float) -> Unit) {
        this.listener = listener
    }

    /** Starts the rain from above the top; it runs until stopRainNow. */
    fun startRain() {
        packets.clear()
        // Each packet's bottom edge starts at a random point between minus the height and 0, so
        // the packets enter one after another. For example, with a height of 1000, a packet may
        // start 400 px above the view. Before layout the height is 0, and all packets start
        // together at the top.
        repeat(count) { packets.add(newPacket(-height.toFloat() * Random.nextFloat())) }
        animator.start()
    }

    /** Stops the rain and clears the packets at once. */
    fun stopRainNow() {
        animator.cancel()
        packets.clear()
        invalidate()
    }

    private fun newPacket(top: Float): RedPacket {
        val imageWidth = bitmap?.width?.takeIf { it > 0 } ?: 100
        val imageHeight = bitmap?.height?.takeIf { it > 0 } ?: 120
        // For example, with the defaults (0.5 and 1.1) and a random value of 0.5, scale is 0.8,
        // and a 100 px image becomes 80 px wide.
        val scale = minSize + (maxSize - minSize) * Random.nextFloat()
        val w = (imageWidth * scale).toInt().coerceAtLeast(1)
        val h = (imageHeight * scale).toInt().coerceAtLeast(1)
        // Keeps the packet within the width; a packet wider than the view gets x 0.
        val x = Random.nextFloat() * (width - w).coerceAtLeast(0)
        // Speed is between half and all of the set speed. For example, a speed of 20 gives 10 to
        // 20 px per frame.
        return RedPacket(x, top - h, w, h, speed * (0.5f + Random.nextFloat() / 2))
    }

    private fun step() {
        for (i in packets.indices) {
            val packet = packets[i]
            packet.y += packet.speed
            // The packet is replaced in place rather than removed, so the count stays fixed and
            // the loop's indices stay valid. The new packet sits just above the top.
            if (packet.y > height) packets[i] = newPacket(0f)
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = bitmap ?: return
        for (packet in packets) {
            rect.set(packet.x, packet.y, packet.x + packet.width, packet.y + packet.height)
            canvas.drawBitmap(image, null, rect, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the first touch of a gesture is handled; other events go to View.
        if (event.action != MotionEvent.ACTION_DOWN) return super.onTouchEvent(event)
        // Later packets are drawn over earlier ones, so the last match is the topmost packet where
        // packets overlap.
        val index = packets.indexOfLast { it.contains(event.x, event.y) }
        val hit = if (index >= 0) packets[index] else null
        if (index >= 0) packets[index] = newPacket(0f)
        // rawX and rawY are screen coordinates, not coordinates within this view. A miss reports
        // null.
        listener?.invoke(hit, event.rawX, event.rawY)
        // Reports the tap as a click for accessibility; performClick is overridden only to call
        // it.
        performClick()
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    /**
     * Cancelling stops the frame updates. The packets stay until the next startRain or stopRainNow
     * clears them.
     */
    override fun onDetachedFromWindow() {
        animator.cancel()
        super.onDetachedFromWindow()
    }
}
