/*
 * Describes one withdrawal method by code, description text and countdown value.
 */
package com.jallenia.base.data.bean

data class WithdrawMethod(
    val withdrawMethod: Int,    //提现方式
    val withdrawMethodDesc: String, //提现描述
    val testWithdrawCountdown: Int  //提现能见到倒计时
)
