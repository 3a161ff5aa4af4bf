/*
 * Holds a pair value with its title and content, kept by @Keep.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class BloodMatchData(
    val pair: String,

    val title: String,
    val content: String
)
