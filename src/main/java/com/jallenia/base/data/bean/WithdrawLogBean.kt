/*
 * One withdrawal record with amount, points, account details, status codes, and separate failure
 * and rejection reasons.
 */
package com.jallenia.base.data.bean

data class WithdrawLogBean(
    val id: Long,
    val withdrawMoney: String,  //提现余额
    val points: Int,
    val mobile: String,
    val realName: String,   //提现微信名称
    val idCardNo: String,   //提现微信账户
    val withdrawStatus: Int,    //提现状态
    val retryStatus: Int,   //是否需要重新提现
    val applyFailReason: String,    //提现失败原因
    val failReason: String //驳回的原因
)
