/*
 * Runs on the main thread against the activity's currentBean and owns the activity's refreshTask
 * and refreshTimer pair. Every run cancels the previous pair before it may start a new one, so at
 * most one countdown is scheduled. The countdown's ticks run on the Timer thread and post each
 * label change back through the label's view.
 */
package androidx.fragment.app

import android.view.View
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.ui.activity.ClockInActivity
import java.util.Timer
import java.util.TimerTask

/**
 * Draws the scratch-card page from the card state just loaded (kind 1): the free cards left and
 * the prize values; with no free card the card is covered, showing the countdown to the next one
 * (ticking once a second and reloading the card when it runs out), or that a video gives another,
 * or that today's cards are used up.
 */
class i_2(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val activity = target as GuaGuaActivity
                val bean = activity.currentBean ?: return
                activity.tvNum?.text = "${bean.remainNumber}"
                for (i in activity.tvItems.indices) {
                    activity.tvItems[i]?.text = "${activity.prizeValues[i]}"
                }
                // Cancelling before nulling stops the old timer from scheduling further ticks next
                // to a new one.
                activity.refreshTask?.cancel()
                activity.refreshTimer?.cancel()
                activity.refreshTask = null
                activity.refreshTimer = null
                // A free card left on a day not yet complete shows the scratch view and hides the
                // countdown.
                if (bean.remainNumber > 0 && !bean.todayComplete) {
                    activity.rlCountDown?.visibility = View.GONE
                    activity.guaView?.visibility = View.VISIBLE
                    return
                }
                // No free card now: the cover shows why, and a touch on it asks for another card.
                activity.rlCountDown?.visibility = View.VISIBLE
                // INVISIBLE, not GONE, so the card view keeps its place in the layout.
                activity.guaView?.visibility = View.INVISIBLE
                // The order matters. A completed day wins over any timeSlot, and a timeSlot of 0
                // or less means a video gives the next card.
                if (bean.todayComplete) {
                    activity.tvCountDown?.text = "明天再来"
                } else if (bean.timeSlot <= 0) {
                    activity.tvCountDown?.text = "看视频再刮一次"
                } else {
                    // left is shared by the Timer thread's decrement and the posted check. With
                    // timeSlot 3 the label shows 3, then 2, then 1, and the third tick reaches 0
                    // and reloads.
                    var left = bean.timeSlot
                    activity.tvCountDown?.text = ClockInActivity.formatTime(left)
                    val task = object : TimerTask() {
                        override fun run() {
                            left--
                            activity.tvCountDown?.post {
                                if (left <= 0) {
                                    // This stops only this task; the Timer object stays until a
                                    // later run of this step cancels it.
                                    cancel()
                                    activity.loadData(false)
                                } else {
                                    activity.tvCountDown?.text = ClockInActivity.formatTime(left)
                                }
                            }
                        }
                    }
                    activity.refreshTask = task
                    // The first tick comes after one second and then every second, since the
                    // starting value is already shown.
                    activity.refreshTimer = Timer().also { it.schedule(task, 1000L, 1000L) }
                }
            }
        }
    }
}
