package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * A day of weather; the daily detail request answers with one ItemWeatherDailyBeanV2. No caller reads their fields.
 */
@Keep
class WeatherDailyBeanV2 {
    /** The weather of one day. */
    @Keep
    class ItemWeatherDailyBeanV2
}
