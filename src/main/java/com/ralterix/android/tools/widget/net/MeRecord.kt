/*
 * Gson model of one meme from getMemeList, holding its class id, own id, name and url.
 */
package com.ralterix.android.tools.widget.net

import com.google.gson.annotations.SerializedName

data class MeRecord(
    @SerializedName("emotsClassId")
    val emotsClassId: Int,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("url")
    val url: String
)
