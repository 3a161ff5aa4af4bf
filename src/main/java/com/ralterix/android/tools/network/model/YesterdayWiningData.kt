/*
 * Gson fills it through its no-argument constructor; any field the answer lacks stays zero.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * What the user won from yesterday's prize pool: the gold received, the new balance and its money value.
 */
@Keep
class YesterdayWiningData {
    var receivePoint: Int = 0
    var point: Int = 0
    var money: Float = 0.0f
}
