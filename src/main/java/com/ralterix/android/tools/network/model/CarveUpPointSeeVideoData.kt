/*
 * Has the same odds and point fields as CarveUpPointInfo, but no burialTime, type or nested
 * objects, and all are required.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class CarveUpPointSeeVideoData(

    var currentOdds: Long,

    var jackpotPoint: Long,

    var residueOdds: Int,

    var seeVideoNumber: Int,

    var status: Int,

    var point: Int,

    )
