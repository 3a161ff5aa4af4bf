/*
 * Recomputes the countdown from the clock on every run instead of counting down, so a late tick
 * still shows the right time. Other kinds do nothing, and target must be the race activity.
 */
package androidx.appcompat.widget

import app.idiom.DateConfig
import com.jallenia.walke.ui.activity.RaceActivity

/**
 * One tick of the race page's timer (kind 2), run on the main thread: shows the hours, minutes and
 * seconds left until midnight, when today's race closes.
 */
class ActionRunnable(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val activity = target as RaceActivity
                // E.g. at 22:30:15 the day is 81015 seconds in, leaving 5385 seconds: 01 hours, 29
                // minutes, 45 seconds.
                val left = 24 * 3600 - DateConfig.UserInfoProvider.getSecondsSinceMidnight()
                activity.hourText?.text = String.format("%02d", left / 3600)
                activity.minuteText?.text = String.format("%02d", left % 3600 / 60)
                activity.millisText?.text = String.format("%02d", left % 60)
            }
        }
    }
}
