/*
 * Adapts the first lunch-reward step into a callback that takes an Int result code and runs the
 * step only on success, passing along the captured values.
 */
package com.ralterix.android.tools.redenvelope

import android.view.View
import android.widget.TextView

internal class LunchRewardFirstCallback(
	private val onReceiveReward: (String) -> Unit,
	private val tvGoldAMust: TextView,
	private val llGoldAMust: View,
	private val ivGoldAMust: View
) : Function1<Int, Unit> {
	override fun invoke(code: Int) {
		// Only continues when the result code reports success
		if (code == 200) {
			RewardDialogUtils.doNextLunchReward1(
				onReceiveReward,
				tvGoldAMust,
				llGoldAMust,
				ivGoldAMust
			)
		}
	}
}
