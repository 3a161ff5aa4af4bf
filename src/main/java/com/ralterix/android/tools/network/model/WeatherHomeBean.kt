package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The answer of the home weather request; no caller reads its fields.
 */
@Keep
class WeatherHomeBean
