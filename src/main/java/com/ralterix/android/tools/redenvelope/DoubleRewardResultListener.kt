/*
 * Result-code callback: only code 200 runs onReward and then dismisses the dialog; any other code
 * does nothing.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog

/**
 * 结果回调：结果码为 200 时执行 [onReward] 发放奖励并关闭 [dialog]。
 */
class DoubleRewardResultListener(private val onReward: () -> Unit, private val dialog: Dialog) :
    (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        if (resultCode == 200) onReward()
        if (resultCode == 200) dialog.dismiss()
    }
}
