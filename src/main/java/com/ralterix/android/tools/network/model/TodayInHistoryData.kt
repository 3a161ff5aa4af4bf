package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * A day of today in history: its label and its events.
 */
@Keep
data class TodayInHistoryData(
    var dayMonth: String = "",
    var list: List<TodayInHistoryBean> = arrayListOf()
)
