/*
 * Gives every grid cell an equal margin of half the spacing on all sides, except that a cell
 * spanning all columns loses its side margins.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels around every cell of a grid: half of it on each side of a cell, so two
 * neighbouring cells are [space] apart and the grid's outer edge gets half of it.
 */
class GridSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer division: space 9 gives 4 per side, so neighbours end up 8 apart.
        val half = space / 2
        outRect.set(half, half, half, half)
        // A cell spanning the whole row (an ad) keeps no side gap.
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        if (params.spanSize == manager.spanCount) {
            outRect.left = 0
            outRect.right = 0
        }
    }
}
