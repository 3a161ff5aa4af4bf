/*
 * Mutable odds and point state, where burialTime and type default to 0 and both nested objects
 * default to null.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
class CarveUpPointInfo(


    var burialTime: Long = 0,

    var currentOdds: Long,

    var jackpotPoint: Long,

    var residueOdds: Int,

    var seeVideoNumber: Int,

    var status: Int,

    var point: Int,

    var checkSeeVideoVo: CheckSeeVideoVo? = null,
    var pointInfoVo: PointInfoVo? = null,
    var type: Int = 0

)
