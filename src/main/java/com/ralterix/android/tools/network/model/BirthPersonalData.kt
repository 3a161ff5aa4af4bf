/*
 * Holds a title and content pair, kept intact by @Keep.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class BirthPersonalData(
    val title: String,

    val content: String
)
