/*
 * One entry with start/end times, points, type and a changeable status.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class LunchBeansItem(
    val endTime: String,
    val filed: String,
    val point: Int,
    val startTime: String,
    var status: Int,
    val type: Int
)
