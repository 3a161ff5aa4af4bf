/*
 * Completion callback for a clock-in reward. It resets status to 0, increments completeNumber (for
 * example, 2 of 3 becomes 3 of 3), and then refreshes every adapter row.
 */
package app.earn.task

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

class SportsClockInFinishAction(
    private val task: EarnGoldBean.SportsClockInList,
    private val adapter: EarnTaskAdapter
) : () -> Unit {
    override fun invoke() {
        task.status = 0
        task.completeNumber++
        adapter.notifyDataSetChanged()
    }
}
