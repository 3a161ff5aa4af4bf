package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * 抢红包
 */

@Keep
data class RedPacketRainTimes(
    /**
     * 剩余次数
     */
    val leftCount: Int,
    /**
     * 看视频能领取的次数
     */
    val videoAddLeftCountNum: Int
)
