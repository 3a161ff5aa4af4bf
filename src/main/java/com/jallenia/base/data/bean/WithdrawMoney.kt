/*
 * Wraps the list of withdrawal amounts, each kept as a string.
 */
package com.jallenia.base.data.bean

data class WithdrawMoney(
    val withdrawMoneyList: ArrayList<String>
)
