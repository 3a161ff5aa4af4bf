package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * A constellation's fortune for one period: scores and short facts in up, longer texts in down.
 */
@Keep
data class StarFateData(
    val up: Up = Up(),
    val down: Down = Down()
) {
    /** Scores out of 5 for the rating bars, and the short facts. */
    @Keep
    data class Up(
        val synthesis: Float = 0f,
        val love: Float = 0f,
        val work: Float = 0f,
        val treasure: Float = 0f,
        val health: String = "",
        val mate: String = "",
        val color: String = "",
        val number: String = "",
        val summary: String = ""
    )

    /** The longer text of each section; an absent section is null or empty. */
    @Keep
    data class Down(
        val synthesis: String? = null,
        val love: String? = null,
        val work: String? = null,
        val treasure: String? = null,
        val health: String? = null
    )
}
