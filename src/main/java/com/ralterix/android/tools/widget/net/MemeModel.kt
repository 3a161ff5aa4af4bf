/*
 * Gson wrapper for the records array of MeRecord items returned by getMemeList.
 */
package com.ralterix.android.tools.widget.net

import com.google.gson.annotations.SerializedName

data class MemeModel(
    @SerializedName("records")
    val records: List<MeRecord>
)
