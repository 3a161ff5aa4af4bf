/*
 * Wires a DragAndSwipeCallback into an ItemTouchHelper for the adapter's list and checks positions
 * against the adapter's data size.
 */
package adapter

import androidx.recyclerview.widget.ItemTouchHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback

class DragSwipeManager(val adapter: BaseQuickAdapter<*, *>) {
    val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(DragAndSwipeCallback().apply {
        moveThreshold = 0.1f
        swipeThreshold = 0.7f
        swipeMoveFlags = ItemTouchHelper.END
        // Drag is allowed in all four directions, while swipe is limited to END.
        dragMoveFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        draggableModule = this@DragSwipeManager
    })

    /**
     * With 5 items, 0 through 4 pass; -1 and 5 fail.
     */
    fun isPositionValid(position: Int): Boolean {
        return position in 0 until adapter.data.size
    }
}
