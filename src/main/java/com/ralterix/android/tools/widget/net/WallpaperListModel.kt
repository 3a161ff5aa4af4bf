/*
 * Gson wrapper for the records list that both wallpaper endpoints decode into.
 */
package com.ralterix.android.tools.widget.net

import com.google.gson.annotations.SerializedName

data class WallpaperListModel(
    @SerializedName("records")
    val records: List<Records>
)
