/*
 * A Runnable that takes one unit off the sports task's timeSlot and then asks the adapter to
 * redraw the clock.
 */
package app.earn.task

import android.widget.LinearLayout
import android.widget.TextView
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

class SportsTaskRunnable(
    private val sportTask: EarnGoldBean.SportsClockInList,
    private val adapter: EarnTaskAdapter,
    private val textView: TextView,
    private val rootView: LinearLayout
) :Runnable{
    override fun run() {
        // The decrement comes first, so the redraw shows the new value, for example 60 becomes 59.
        sportTask.timeSlot--
        adapter.updateSportsClock(sportTask, textView, rootView)
    }
}
