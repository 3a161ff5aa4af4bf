package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The answer of the exchange rate request: how many units of the target currency one unit of the
 * source currency buys.
 */
@Keep
data class RateBean(
    val rate: Double? = null
)
