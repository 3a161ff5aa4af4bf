/*
 * Groups history entries under a day-month label; both default to empty.
 */
package com.jallenia.base.data.bean

data class TodayInHistoryData(
    var dayMonth: String = "",
    var list: List<TodayInHistoryBean> = arrayListOf()
)
