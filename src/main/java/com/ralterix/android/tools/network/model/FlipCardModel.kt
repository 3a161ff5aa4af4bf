/*
 * Four integer counts in one record: a default pair and a video pair.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class FlipCardModel(
    val defaultCount: Int,
    val defaultTotalCount: Int,
    val videoCount: Int,
    val videoTotalCount: Int
)
