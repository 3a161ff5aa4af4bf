package com.ralterix.android.tools.netlib.found

import androidx.annotation.Keep

/**
 * @Desc: 城市测速model
 */
@Keep
data class FoundCitySpModel(
    val str1: String,
    val str2: String,
    val str3: String
)
