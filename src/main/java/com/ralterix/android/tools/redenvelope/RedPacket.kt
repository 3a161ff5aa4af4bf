package com.ralterix.android.tools.redenvelope

/**
 * One falling red packet of RedPacketRainView: its top-left corner, its width (the height follows
 * the image's proportions) and how many pixels it falls per frame.
 */
class RedPacket(var x: Float, var y: Float, val width: Int, val height: Int, val speed: Float) {

    /** Whether the point (px, py) lies on this packet. */
    fun contains(px: Float, py: Float): Boolean =
        px >= x && px <= x + width && py >= y && py <= y + height
}
