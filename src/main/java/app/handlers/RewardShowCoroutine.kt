/*
 * Opens the reward dialog from a reward response and attaches its confirm and cancel actions. show
 * is not a suspend function and must be called on the main thread.
 */
package app.handlers

import com.jallenia.base.data.bean.RedPacketCoinData
import com.jallenia.base.data.net.BaseResponse
import com.jallenia.walke.ui.activity.HealthClockInActivity
import app.dialog.DialogHelper

/**
 * 显示奖励
 */
class RewardShowCoroutine(
    private val response: BaseResponse<RedPacketCoinData>,
    private val activity: HealthClockInActivity
) {

    fun show() {

        val data = response.data
        DialogHelper.showRewardDialog(
            activity,
            data.accessDoublePoint == 1,
            data.receivePoint,
            data.point,
            data.money.toFloat(),
            onOK = RewardDialogConfirmAction(data,activity),
            onCancel = RewardDialogCancelAction(activity),
        )

    }
}
