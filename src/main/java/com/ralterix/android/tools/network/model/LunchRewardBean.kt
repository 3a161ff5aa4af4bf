/*
 * Reward result holding points, task parameters and a system timestamp.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class LunchRewardBean(
    val eatTaskParams: String,
    val point: Int,
    val systemTime: Long
)
