package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * One constellation of the star list: its name, date range, ruling planet and element.
 */
@Keep
data class StarInfo(
    val name: String = "",
    val date: String = "",
    val manage: String = "",
    val attr: String = ""
)
