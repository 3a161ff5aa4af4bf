/*
 * Parameterless wrapper that runs the third lunch-reward step, forwarding the captured reward
 * callback and views in the order they were given.
 */
package com.ralterix.android.tools.redenvelope

import android.view.View
import android.widget.TextView

internal class LunchRewardThirdAction(
	private val onReceiveReward: (String) -> Unit,
	private val tvGoldAMust: TextView,
	private val llGoldAMust: View,
	private val ivGoldAMust: View
) : Function0<Unit> {
	override fun invoke() {
		RewardDialogUtils.doNextLunchReward3(
			onReceiveReward,
			tvGoldAMust,
			llGoldAMust,
			ivGoldAMust
		)
	}
}
