/*
 * Result-code callback for the third lunch-reward step: only code 200 runs doNextLunchReward3, so
 * a code such as 500 calls nothing at all.
 */
package com.ralterix.android.tools.redenvelope

import android.view.View
import android.widget.TextView

internal class LunchRewardThirdCallback(
	private val onReceiveReward: (String) -> Unit,
	private val tvGoldAMust: TextView,
	private val llGoldAMust: View,
	private val ivGoldAMust: View
) : Function1<Int, Unit> {
	override fun invoke(code: Int) {
		if (code == 200) {
			RewardDialogUtils.doNextLunchReward3(
				onReceiveReward,
				tvGoldAMust,
				llGoldAMust,
				ivGoldAMust
			)
		}
	}
}
