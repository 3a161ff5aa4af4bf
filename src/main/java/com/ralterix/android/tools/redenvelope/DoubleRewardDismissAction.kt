/*
 * Callable that runs onReward first and only then dismisses the dialog.
 */
package com.ralterix.android.tools.redenvelope

import android.app.Dialog

/**
 * 先执行 [onReward] 发放奖励，再关闭 [dialog]。
 */
class DoubleRewardDismissAction(private val onReward: () -> Unit, private val dialog: Dialog) :
    () -> Unit {
    override fun invoke() {
        onReward()
        dialog.dismiss()
    }
}
