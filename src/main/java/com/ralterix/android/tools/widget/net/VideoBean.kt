/*
 * Result of getVideoList; Gson matches the records key by property name.
 */
package com.ralterix.android.tools.widget.net

import java.util.ArrayList

data class VideoBean(
    var records: ArrayList<VideoItemBean>,
)
