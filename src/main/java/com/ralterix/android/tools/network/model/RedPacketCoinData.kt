/*
 * Immutable coin reward values; unlike PointInfoVo, money is a Double and accessDoublePoint an
 * Int.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class RedPacketCoinData(
    val accessDoublePoint: Int,
    val doublePointSecret: String,
    val money: Double,
    val point: Int,
    val receivePoint: Int,
    val timeSlot: Int
)
