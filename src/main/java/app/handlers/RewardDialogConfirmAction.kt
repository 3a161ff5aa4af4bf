/*
 * Confirm callback of the reward dialog. When doubling is allowed, it starts DoublePointCoroutine
 * on IO in the activity's scope, and in every case it then dismisses the dialog.
 */
package app.handlers

import android.app.Dialog
import com.jallenia.base.data.bean.RedPacketCoinData
import com.jallenia.walke.ui.activity.HealthClockInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 奖励弹窗确认按钮点击事件
 */
class RewardDialogConfirmAction(private val data: RedPacketCoinData, private val activity: HealthClockInActivity) :
    (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        // Only the value 1 enables doubling.
        if (data.accessDoublePoint ==1) {
            val doublePointSecret = data.doublePointSecret
            // The coroutine runs in the activity's scope, so it continues after the dialog is
            // dismissed.
            activity.launch(Dispatchers.IO) {
                DoublePointCoroutine(
                    doublePointSecret,activity
                ).run()
            }
        }
        dialog.dismiss()
    }
}
