package com.jallenia.base.data.bean

/**
 * A WeChat SDK answer passed on as an event (type 2 is a share result, errCode the SDK's code).
 */
data class WeiXin(
    val type: Int,
    val errCode: Int,
    val code: String,
    val state: String,
)
