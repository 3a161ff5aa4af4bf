/*
 * Mutable point and money holder; every field starts empty or zero until assigned.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
class PointInfoVo {
    var doublePointSecret: String = ""
    var point: Int = 0
    var receivePoint: Int = 0
    var money: Float = 0.0f
    var accessDoublePoint: Long = 0
}
