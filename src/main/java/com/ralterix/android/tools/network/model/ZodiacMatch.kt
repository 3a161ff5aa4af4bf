package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The text of how two Chinese zodiac signs match.
 */
@Keep
data class ZodiacMatch(
    val data: String = ""
)
