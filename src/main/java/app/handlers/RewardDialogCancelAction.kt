/*
 * Cancel callback of the reward dialog that makes HealthClockInActivity fetch the clock-in status
 * again.
 */
package app.handlers

import com.jallenia.walke.ui.activity.HealthClockInActivity

/**
 * 奖励弹窗回调：刷新打卡信息
 */
class RewardDialogCancelAction(private val activity: HealthClockInActivity) :
    () -> Unit {

    override fun invoke() {
        activity.fetchClockInStatus()
    }
}
