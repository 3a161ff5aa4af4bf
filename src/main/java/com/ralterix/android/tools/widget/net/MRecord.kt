/*
 * Gson model for one meme class entry, mapped from id and name.
 */
package com.ralterix.android.tools.widget.net

import com.google.gson.annotations.SerializedName

data class MRecord(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
)
