package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The answer of the exchange rate request; no caller reads its fields.
 */
@Keep
class RateBean
