/*
 * On each run, computes the seconds from now to the next clock-in window. It then either updates
 * the button text or stops the page's timer and reloads. Value must be the clock-in info and
 * target the page.
 */
package androidx.core.location

import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.walke.ui.activity.ClockInActivity
import app.idiom.DateConfig

/**
 * One tick of the clock-in page's countdown (kind 2), posted to the main thread by the page's
 * timer once the current clock-in is done: the button shows the time left until the next window
 * opens (20:00 after the morning one, 06:00 after the night one), and when it has opened the timer
 * stops and the page reloads.
 */
class a_2(private val kind: Int, private val value: Any, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            2 -> {
                val info = value as ClockInInfoBean
                val activity = target as ClockInActivity
                val now = DateConfig.UserInfoProvider.getSecondsSinceMidnight()
                // Current type 1 waits for 20:00; any other type waits for 06:00.
                val nextStart = if (info.currentClockInType == 1) 20 * 3600 else 6 * 3600
                var left = nextStart - now
                // A start already passed today means tomorrow's: type 2 at 21:00 gives 21600 -
                // 75600 = -54000, and adding 86400 gives 32400, nine hours.
                if (left < 0) {
                    left += 24 * 3600
                }
                // Ticks come about a second apart, so the last second counts as opened.
                if (left <= 1) {
                    // Task and timer are both cancelled before the reload, so no further ticks are
                    // scheduled after it.
                    activity.timerTask?.cancel()
                    activity.timer?.cancel()
                    activity.loadClockInData(false)
                } else {
                    activity.getBinding().tvButtonDes.text = "${ClockInActivity.formatTime(left)}后可打卡"
                }
            }
        }
    }
}
