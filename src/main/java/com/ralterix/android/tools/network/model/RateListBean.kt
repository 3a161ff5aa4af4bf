/*
 * Wraps rate records; the list defaults to null, so check before iterating.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class RateListBean(
        val records: List<RateListBeanData>? = null
)
