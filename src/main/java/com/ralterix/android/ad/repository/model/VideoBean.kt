package com.ralterix.android.ad.repository.model

/** A self-served reward video: the video, its cover image and where it leads when clicked. */
data class VideoBean(
    val videoUrl: String? = null,
    val imgUrl: String? = null,
    val jumpType: String? = null,
    val jumpUrl: String? = null
)
