/*
 * Serializable title and date pair, both empty by default.
 */
package com.jallenia.base.data.bean

import java.io.Serializable

class TodayInHistoryBean : Serializable {
    var title: String = ""
    var date: String = ""

    /**
     * Builds a new library bean on every call, copying both fields.
     */
    fun getLibBean(): com.ralterix.android.tools.network.model.TodayInHistoryBean {
        val bean = com.ralterix.android.tools.network.model.TodayInHistoryBean()
        bean.date = date
        bean.title = title
        return bean
    }

}
