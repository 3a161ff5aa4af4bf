/*
 * Immutable pair of a category id, kept as text, and its title.
 */
package com.ralterix.android.tools.widget.emoticons

data class BaseWallpaperListModel(
    val classId: String,
    val title: String
)
