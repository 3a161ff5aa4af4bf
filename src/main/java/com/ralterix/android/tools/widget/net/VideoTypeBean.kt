/*
 * Wrapper for a records list of VideoTypeItemBean, matched to JSON by property name.
 */
package com.ralterix.android.tools.widget.net

import java.util.ArrayList

data class VideoTypeBean(
    var records: ArrayList<VideoTypeItemBean>
)
