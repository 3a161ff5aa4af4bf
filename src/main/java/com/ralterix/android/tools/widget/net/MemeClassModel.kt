/*
 * Gson wrapper for the records list that getMemeClassList decodes into MRecord entries.
 */
package com.ralterix.android.tools.widget.net

import com.google.gson.annotations.SerializedName

data class MemeClassModel(
    @SerializedName("records")
    val records: List<MRecord>
)
