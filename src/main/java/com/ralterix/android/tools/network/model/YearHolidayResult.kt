package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The public holidays of one year: each starts on startDay (yyyy-MM-dd) and lasts dayCount days. The calendar pages keep it as JSON under "holiday".
 */
@Keep
data class YearHolidayResult(
    val year: String = "",
    val list: List<Holiday> = emptyList()
) {
    /** One public holiday. */
    @Keep
    data class Holiday(
        val name: String = "",
        val startDay: String = "",
        val dayCount: Int = 1
    )
}
