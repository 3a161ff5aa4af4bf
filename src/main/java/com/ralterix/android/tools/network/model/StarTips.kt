package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The text of one constellation tip.
 */
@Keep
data class StarTips(
    val text: String = ""
)
