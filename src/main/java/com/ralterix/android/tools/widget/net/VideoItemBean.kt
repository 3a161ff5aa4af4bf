/*
 * Video entry decoded by property name; the -1 position default applies when it is built in
 * Kotlin.
 */
package com.ralterix.android.tools.widget.net

data class VideoItemBean(
    var videoClassId: String,
    var id: Int,
    var name: String,
    var coverUrl: String,
    var videoUrl: String,
    var like_num: String,
    var position: Int = -1,
) {
}
