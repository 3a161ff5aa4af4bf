/*
 * Pairs lucky capsule info with its reward point info.
 */
package com.jallenia.base.data.bean

data class LuckyCapsuleRewardsBean(
    val luckSeedInfoVo: LuckyCapsuleInfoBean,//幸运胶囊
    val pointInfoVo: BarrierBean,//奖励信息
)
