/*
 * Works in the two passes RecyclerView makes. getItemOffsets reserves each cell's share of the
 * gaps. onDraw then paints rectangles around each child, beneath the children themselves.
 */
package com.ralterix.android.tools.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of rowSpace pixels between rows and columnSpace pixels between columns of a grid, painted in
 * color. The column count comes from the GridLayoutManager (1 for any other layout manager).
 */
class GridDividerItemDecoration(
    private val rowSpace: Int,
    private val columnSpace: Int,
    @ColorInt color: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view that is being removed or has no adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        // The column is computed from the position alone, which holds only while every item spans
        // one column.
        val column = position % spanCount
        // Each cell gives up the same width: the gap is shared between the columns on either side.
        outRect.left = columnSpace * column / spanCount
        // Example with 3 columns and columnSpace 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, column 2 gets 20 and 0. Every cell loses 20, and each gap totals 30.
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount
        // Only rows after the first get a top gap, so nothing is added above the grid.
        if (position >= spanCount) {
            outRect.top = rowSpace
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val left = child.left.toFloat()
            val top = child.top.toFloat()
            val right = child.right.toFloat()
            val bottom = child.bottom.toFloat()
            // The gap above the cell and the one to its right.
            canvas.drawRect(left - columnSpace, top - rowSpace, right + columnSpace, top, paint)
            canvas.drawRect(right, top, right + columnSpace, bottom, paint)
        }
    }
}
