/*
 * Smooth-scrolls the earn fragment's scroll view to the daily task list; other kinds do nothing.
 */
package androidx.lifecycle

import com.jallenia.walke.ui.fragment.EarnFragment

/**
 * Posted once the earn tab has been brought up from the home page (kind 3): scrolls the earn page
 * down to its daily task list.
 */
class TaskRunnable(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            3 -> {
                val fragment = target as EarnFragment
                // The list must be laid out by then; otherwise its top is still 0 and the page
                // scrolls to its start.
                fragment.scrollView.smoothScrollTo(0, fragment.getBinding().dayTaskList.top)
            }
        }
    }
}
