/*
 * Immutable status and count values, kept by @Keep against code shrinking.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class ShakeInfo(
    val status: Int,
    val videoStatus: Int,
    val count: Int,
    val point: Int,
    val videoCount: Int
)
