package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * What the zodiac query tells of one Chinese zodiac sign.
 */
@Keep
data class ZodiacQueryData(
    val name: String = "",
    val fw: String = "",
    val sz: String = "",
    val xyh: String = "",
    val sc: String = "",
    val ys: String = "",
    val sy: String = "",
    val aq: String = ""
)
