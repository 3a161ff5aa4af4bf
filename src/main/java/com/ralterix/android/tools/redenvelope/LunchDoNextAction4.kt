/*
 * Zero-argument callable that passes its stored reward action and three gold-hint views,
 * unchanged, to RewardDialogUtils.lunchDoNext4 each time it is invoked.
 */
package com.ralterix.android.tools.redenvelope

import android.view.View
import android.widget.TextView

/** [onReceiveReward] 领取动作，[tvGoldAMust]/[llGoldAMust]/[ivGoldAMust] 为金币提示视图。 */
class LunchDoNextAction4(
    private val onReceiveReward: (String) -> Unit,
    private val tvGoldAMust: TextView,
    private val llGoldAMust: View,
    private val ivGoldAMust: View
) : () -> Unit {
    override fun invoke() {
        RewardDialogUtils.lunchDoNext4(onReceiveReward, tvGoldAMust, llGoldAMust, ivGoldAMust)
    }
}
