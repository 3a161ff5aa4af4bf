/*
 * Timer tick that either counts down the current item's time slot on GuaGuaActivity or, for any
 * other id, hands a step to RaceActivity on the UI thread; TimerTask runs off the main thread, so
 * view work is posted rather than done here.
 */
package app.handlers

import androidx.appcompat.widget.ActionRunnable
import com.jallenia.base.base.BaseActivity
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.ui.activity.RaceActivity
import java.util.TimerTask

/**
 * TimerTask：GuaGuaActivity 倒计时，以及 RaceActivity 的 UI 线程回调。
 */
class CountdownTickTask(
    private val activity: BaseActivity<*, *>,
    private val id: Int,
) : TimerTask() {
    override fun run() {
        if (id == 0) {
            val act = activity as GuaGuaActivity
            val item = act.currentBean
            if (item != null) {
                // A slot of 2 takes three ticks to reach -1, each posting a display update; the
                // fourth tick stops timer and task and reloads.
                if (item.timeSlot >= 0) {
                    act.tvCountDown?.post(
                        androidx.fragment.app.TargetRunnable(
                            1,
                            act
                        )
                    )
                    act.currentBean!!.timeSlot--
                } else {
                    // 倒计时结束：停止计时并刷新数据
                    act.refreshTimer?.cancel()
                    act.refreshTimer = null
                    act.refreshTask?.cancel()
                    act.refreshTask = null
                    act.loadData(true)
                }
            }
        } else {
            val act = activity as RaceActivity
            act.runOnUiThread(ActionRunnable(2, act))
        }
    }
}
