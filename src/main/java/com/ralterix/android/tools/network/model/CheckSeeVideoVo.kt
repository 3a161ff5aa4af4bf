/*
 * Gson fills it through its no-argument constructor, so any field the answer lacks stays 0.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The prize-pool state after a watched video; when present it takes the place of the outer values.
 */
@Keep
class CheckSeeVideoVo {
    var status: Int = 0
    var burialTime: Long = 0
    var jackpotPoint: Long = 0
    var residueOdds: Int = 0
    var seeVideoNumber: Int = 0
    var currentOdds: Long = 0
}
