/*
 * Runnable for one countdown tick of WithDrawActivity: it renders remainingSeconds, swaps the
 * countdown and withdraw buttons, and when time is up cancels both the passed timer task and the
 * activity's countdownTimer. Each run also restarts UseTimeTracker timing and decrements
 * remainingSeconds.
 */
package app.handlers

import android.view.View
import app.speedtest.UseTimeTracker
import com.jallenia.walke.ui.activity.WithDrawActivity

/**
 * One countdown tick: shows the remaining mm:ss, or restores the withdraw button when time is up.
 */
class WithdrawCountdownTask(
    val activity: WithDrawActivity,
    val task: WithDrawActivity.CountdownTimerTask,
) : Runnable {

    override fun run() {
        val remaining = activity.remainingSeconds
        if (remaining > 0) {
            // Minutes and seconds are padded to two digits, so 125 seconds shows as 02:05; 100
            // minutes or more print with three digits.
            val minutes = (remaining / 60).toString()
            val seconds = (remaining % 60).toString()
            val displayMinutes = if (minutes.length == 1) "0$minutes" else minutes
            val displaySeconds = if (seconds.length == 1) "0$seconds" else seconds
            activity.tv_countdown_button.text = "$displayMinutes:$displaySeconds\u540e\u53ef\u63d0\u73b0"
            activity.tv_countdown_button.visibility = View.VISIBLE
            activity.tv_withdraw_button.visibility = View.GONE
        } else {
            activity.tv_countdown_button.visibility = View.GONE
            activity.tv_withdraw_button.visibility = View.VISIBLE
            task.cancel()
            activity.countdownTimer.cancel()
        }
        UseTimeTracker.stopTiming()
        UseTimeTracker.startTiming()
        activity.remainingSeconds--
    }
}
