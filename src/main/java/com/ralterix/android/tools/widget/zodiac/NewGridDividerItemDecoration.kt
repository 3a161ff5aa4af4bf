/*
 * Splits the column gap across grid cells so each cell loses equal width, and adds a top gap to
 * every row after the first.
 */
package com.ralterix.android.tools.widget.zodiac

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * @desc: 网格 Item Divider 分隔
 */
class NewGridDividerItemDecoration(
   private val spanCount: Int,
   private val rowSpacing: Int,
   private val columnSpacing: Int,

   ) : RecyclerView.ItemDecoration() {

   override fun getItemOffsets(
      outRect: Rect,
      view: View,
      parent: RecyclerView,
      state: RecyclerView.State,
   ) {
      // 列的位置
      val childAdapterPosition = parent.getChildAdapterPosition(view)
      val column = childAdapterPosition % spanCount
      // E.g. spanCount 3, spacing 30: columns get left/right 0/20, 10/10, 20/0, each losing 20,
      // with neighbours summing to 30.
      outRect.left = columnSpacing * column / spanCount
      outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
      if (childAdapterPosition >= spanCount) {
         outRect.top = rowSpacing
      }
   }
}
