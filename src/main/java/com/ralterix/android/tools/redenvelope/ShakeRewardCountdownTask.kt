/*
 * Timer task that lowers the shared counter by one per run on the UI thread, and when it hits zero
 * shows the close button and cancels this task and the timer.
 */
package com.ralterix.android.tools.redenvelope

import android.view.View
import androidx.fragment.app.FragmentActivity
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * [activity] 用于切回主线程。
 * 每次执行将 [num] 减一，减到 0 时显示关闭按钮并停止计时。
 */
class ShakeRewardCountdownTask(
    private val activity: FragmentActivity,
    private val num: Ref.IntRef,
    private val ivClose: View,
    private val dialogTimer: Timer
) : TimerTask() {
    override fun run() {
        activity.runOnUiThread {
            // Only an exact zero stops it: a start of 3 shows the button on the third run, while a
            // start of 0 or below never reaches zero.
            num.element--
            if (num.element == 0) {
                ivClose.visibility = View.VISIBLE
                this.cancel()
                dialogTimer.cancel()
            }
        }
    }
}
