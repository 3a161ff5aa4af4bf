/*
 * A Runnable that, on every run, starts the adapter's daily countdown for the task and views it
 * was built with.
 */
package app.earn.task

import android.widget.LinearLayout
import android.widget.TextView
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter

class PointTaskRunnable(
    private val adapter: EarnTaskAdapter,
    private val pointTask: EarnGoldBean.PointDailyTaskList,
    private val textView: TextView,
    private val rootView: LinearLayout
) : Runnable {

    override fun run() {
        adapter.startDailyCountdown(pointTask, textView, rootView)
    }
}
