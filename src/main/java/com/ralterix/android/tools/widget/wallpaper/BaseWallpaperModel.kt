/*
 * Holds one grid tile: an image url, an id in numeric text, label texts, a drawable id (-1 for
 * none) and flags; it is Serializable so a list can be stored in a Bundle.
 */
package com.ralterix.android.tools.widget.wallpaper

data class BaseWallpaperModel(
    val url: String,
    val isGroup: String = "",
    val name: String = "",
    val isClassify: String = "",
    var english: String = "",
    val classifyImage: Int = -1,
    val isResetSize: Boolean = false,
    val isVideo: Boolean = false,
    val groupId: String = "",
    val isDynamic: Boolean = false,
    val picNum: String = "",
    val id: String
) : java.io.Serializable
