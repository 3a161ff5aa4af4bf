/*
 * Carries a list of integer status values for the red-packet lottery.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class LotteryRedPacketData(
    val statusList: List<Int>
)
