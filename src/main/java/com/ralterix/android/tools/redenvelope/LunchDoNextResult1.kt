/*
 * Result-code callback that passes its stored reward action and three gold-hint views to
 * RewardDialogUtils.lunchDoNext1 only when the code is exactly 200; any other code is ignored.
 */
package com.ralterix.android.tools.redenvelope

import android.view.View
import android.widget.TextView

/** 结果码为 200 时继续；[onReceiveReward] 领取动作，[tvGoldAMust]/[llGoldAMust]/[ivGoldAMust] 为金币提示视图。 */
class LunchDoNextResult1(
    private val onReceiveReward: (String) -> Unit,
    private val tvGoldAMust: TextView,
    private val llGoldAMust: View,
    private val ivGoldAMust: View
) : (Int) -> Unit {
    override fun invoke(resultCode: Int) {
        if (resultCode == 200) {
            RewardDialogUtils.lunchDoNext1(onReceiveReward, tvGoldAMust, llGoldAMust, ivGoldAMust)
        }
    }
}
