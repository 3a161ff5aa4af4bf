/*
 * Gson-mapped character analysis result; the three lists are nullable, so a missing JSON key can
 * leave them null.
 */
package com.ralterix.android.tools.network.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class CharacterAnalysisData(
    val alphabet: String,
    val vocabulary: String,
    val occupation: String,
    val summarize: List<String>?,
    val desc: List<String>?,
    @SerializedName("characteristic")
    val characteristic: List<Characteristic>?
)
