package com.jallenia.base.data.bean

/**
 * Holds one red-packet coin reward; the doubling secret travels with the award it belongs to.
 */
data class RedPacketCoinData(
    val accessDoublePoint: Int, //是否需要看完整视频才可以进行金币翻倍
    val doublePointSecret: String, //金币翻倍密钥
    val money: Double, //收取金币
    val point: Int, //领取金币
    val receivePoint: Int, //领取金币
    val timeSlot: Int, //时间段
)
