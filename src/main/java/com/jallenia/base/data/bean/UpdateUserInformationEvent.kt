/*
 * Event data holding an update flag, plus a sign flag that defaults to false.
 */
package com.jallenia.base.data.bean

data class UpdateUserInformationEvent(
    val update: Boolean,
    //是否是签到的时候触发的刷新数据
    val sign: Boolean = false
)
