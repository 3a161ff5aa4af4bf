/*
 * Holds reward values as immutable properties; @Keep stops code shrinking from removing or
 * renaming them.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class RewardBeans(
    val accessDoublePoint: Int,
    val doublePointSecret: String,
    val money: Double,
    val point: Int,
    val receivePoint: Int,
    val ticketCode: String
)
