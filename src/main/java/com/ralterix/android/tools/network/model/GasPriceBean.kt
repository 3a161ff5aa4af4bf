/*
 * Wraps a non-null list of GasBean entries under the field name list.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class GasPriceBean(
    val list: List<GasBean>,
)
