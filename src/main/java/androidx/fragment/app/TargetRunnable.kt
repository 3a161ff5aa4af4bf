/*
 * Writes the current bean's timeSlot, formatted by ClockInActivity.formatTime, into the countdown
 * label. It ends quietly when no bean is loaded, and other kinds do nothing.
 */
package androidx.fragment.app

import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.GuaGuaActivity

/**
 * One tick of the scratch-card countdown (kind 1), posted to the main thread by the card's timer:
 * shows the seconds left until the next free card.
 */
class TargetRunnable(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                val activity = target as GuaGuaActivity
                val bean = activity.currentBean ?: return
                // timeSlot is read as it is, not counted down here, so the label changes only when
                // the bean's value changes.
                activity.tvCountDown?.text = ClockInActivity.formatTime(bean.timeSlot)
            }
        }
    }
}
