/*
 * Immutable reward values; systemTime is a Long, so it allows values beyond Int range.
 */
package com.ralterix.android.tools.network.model

data class SleepRewardBean(
    val eatTaskParams: String,
    val point: Int,
    val status: Int,
    val systemTime: Long
)
