package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * A festival coming up: its date, name and the days left until it.
 */
@Keep
data class UpcomingFestivals(
    var month: String = "",
    var dayOfMonth: String = "",
    var festival: String = "",
    var data: String = "",
    var differDay: Int = 0
)
