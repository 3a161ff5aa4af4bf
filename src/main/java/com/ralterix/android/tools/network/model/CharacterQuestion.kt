/*
 * Immutable record of five strings; @Keep stops shrinkers removing or renaming it.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class CharacterQuestion(
    val q: String,
    val a: String,
    val b: String,
    val ia: String,
    val ib: String
)
