/*
 * One video category with id, name, enName and url, read by property name.
 */
package com.ralterix.android.tools.widget.net

data class VideoTypeItemBean(
    var enName: String,
    var id: Int,
    var name: String,
    var url: String,
) {
}
