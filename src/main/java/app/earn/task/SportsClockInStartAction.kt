/*
 * Start callback. It marks the task as status 1, copies intervalSeconds into timeSlot and
 * refreshes every adapter row.
 */
package app.earn.task

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

class SportsClockInStartAction(
    private val task: EarnGoldBean.SportsClockInList,
    private val adapter: EarnTaskAdapter
) : () -> Unit {
    override fun invoke() {
        task.status = 1
        task.timeSlot = task.intervalSeconds
        adapter.notifyDataSetChanged()
    }
}
