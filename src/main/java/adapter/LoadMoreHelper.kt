/*
 * Holds load-more state for a BaseQuickAdapter and, on request, schedules a scroll to the last
 * visible item 50 ms later, choosing how to find that item by layout manager type. It also shares
 * the process-wide mutex from LockHolder.
 */
package adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import loadmore.LoadState

class LoadMoreHelper(val adapter: BaseQuickAdapter<*, *>) {
    var loadState: LoadState = LoadState.Complete
    val lock = LockHolder.lock
    val enabled: Boolean = true

    fun loadMoreIfNeeded() {
        if (enabled) return
        // Without an attached RecyclerView or a layout manager there is nothing to scroll, so it
        // returns quietly.
        val recyclerView = adapter.recyclerViewOrNull ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        when (layoutManager) {
            is LinearLayoutManager -> {
                // After the delay, recyclerViewOrNull is read again, so the scroll is skipped if
                // the view has since detached.
                recyclerView.postDelayed({ adapter.recyclerViewOrNull?.scrollToPosition(layoutManager.findLastVisibleItemPosition()) }, 50)
            }
            is StaggeredGridLayoutManager -> {
                recyclerView.postDelayed({
                    // A staggered grid reports one last-visible position per span; the largest is
                    // taken, e.g. spans at [7, 9] give 9.
                    val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null)
                    val lastVisibleItemPosition = lastVisibleItemPositions.maxOf { it }
                    adapter.recyclerViewOrNull?.scrollToPosition(lastVisibleItemPosition)
                }, 50)
            }
        }
    }
}
