/*
 * Pairs a withdrawal agreement's display title with its url.
 */
package com.jallenia.base.data.bean

data class WithdrawAgreementBean(
    val title: String,
    val url: String
)
