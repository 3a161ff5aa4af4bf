/*
 * Renders each month-grid cell for the calendar library. Scheme marks and a separate selection
 * drawing are skipped. Instead, onDrawText paints a background bitmap and the day text, choosing
 * colour and bitmap by the same priority: selected first, then a true calendar.d, otherwise the
 * fallback.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.ralterix.android.tools.common.ext.getSp
import com.ralterix.android.tools.common.ext.toColor

class TrafficCalendarItemView(context: Context) : MonthView(context) {
    /**
     * Left empty, so no scheme marks are drawn.
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

    }

    override fun onDrawText(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        // Nothing is drawn if either argument is null.
        if (canvas == null || calendar == null) return
        val day = calendar.c.toString()
        mCurMonthTextPaint.textSize = getSp(12)
        mCurMonthTextPaint.color = when {
            isSelected -> "#FFFFFF".toColor()
            calendar.d -> "#333333".toColor()
            else -> "#86AFFF".toColor()
        }
        // Both coordinates add mTextBaseLine to the cell origin, so the text uses the same offset
        // horizontally and vertically.
        val cx = x + mTextBaseLine
        val cy = y + mTextBaseLine
        // The bitmap is decoded from resources on every cell draw.
        val bg = BitmapFactory.decodeResource(context.resources, when {
            isSelected -> R.drawable.bg_traffic_calendar_item_select
            calendar.d -> R.drawable.bg_traffic_calendar_item_normal
            else -> R.drawable.bg_traffic_calendar_item_other
        })
        // The horizontal offset divides free width by 2.33 rather than 2. For a 100 px cell and a
        // 40 px bitmap that gives 60/2.33 ≈ 25.8 instead of 30. The vertical position is centred.
        canvas.drawBitmap(bg, (mItemWidth - bg.width) / 2.33f + x, (mItemHeight - bg.height) / 2f + y, Paint())
        canvas.drawText(day, cx, cy, mCurMonthTextPaint)
    }

    /**
     * Draws nothing here; the selected look comes from the isSelected branches in onDrawText.
     */
    override fun onDrawSelected(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, isSelected: Boolean): Boolean = true
}
