/*
 * Runs on the UI thread for each tick built by LuckCountdownTimerTask. While seconds remain, it
 * shows the preformatted mm:ss text and lowers luckBean's timeSlot by one. At zero, it stops the
 * countdown, redraws the luck UI and reloads luck data.
 */
package app.ui.actions

import android.content.Context
import android.widget.TextView
import com.jallenia.walke.ui.fragment.LuckFragment
import com.day.walker.R
import kotlin.jvm.internal.Ref

class LuckCountdownUiUpdater(val fragment: LuckFragment, val remainingSeconds: Int, val context: Context, val textView: TextView, val minuteText: Ref.ObjectRef<String>, val secondText: Ref.ObjectRef<String>) : Runnable {
    override fun run() {
        // The bean may have been cleared between the timer tick and this run.
        if (fragment.luckBean == null) return
        if (remainingSeconds > 0) {
            val drawableRight = context.resources.getDrawable(R.drawable.icon_luck_watch_video)
            drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
            fragment.luckNum.setCompoundDrawables(drawableRight, null, null, null)
            // The next tick reads this lowered value, so a timeSlot of 65 shows 01:05 and then
            // becomes 64.
            fragment.luckBean?.timeSlot = (fragment.luckBean?.timeSlot ?: 0) - 1
            textView.text = "${minuteText.element}:${secondText.element}"
        } else {
            val drawableRight = context.resources.getDrawable(R.drawable.icon_luck_watch_video)
            drawableRight.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
            fragment.luckNum.setCompoundDrawables(drawableRight, null, null, null)
            fragment.stopCountdown()
            LuckFragment.updateLuckUi(fragment)
            // 倒计时结束，重新加载抽奖数据
            fragment.loadLuckData()
        }

    }

}
