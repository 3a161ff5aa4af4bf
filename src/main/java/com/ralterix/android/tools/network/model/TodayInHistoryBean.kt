/*
 * Filled by Gson; a field absent from the answer stays an empty string.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * One event of today in history: the year it happened and its title.
 */
@Keep
class TodayInHistoryBean {
    var title: String = ""
    var date: String = ""
}
