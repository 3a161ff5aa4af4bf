/*
 * Result-code callback for the second lunch-reward step: status 200 runs doNextLunchReward2 with
 * the captured values, and any other status does nothing.
 */
package com.ralterix.android.tools.redenvelope

import android.view.View
import android.widget.TextView

internal class LunchRewardSecondCallback(
	private val onReceiveReward: (String) -> Unit,
	private val tvGoldAMust: TextView,
	private val llGoldAMust: View,
	private val ivGoldAMust: View
) : Function1<Int, Unit> {
	override fun invoke(status: Int) {
		if (status == 200) {
			RewardDialogUtils.doNextLunchReward2(
				onReceiveReward,
				tvGoldAMust,
				llGoldAMust,
				ivGoldAMust
			)
		}
	}
}
