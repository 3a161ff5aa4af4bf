package com.ralterix.android.ad.repository.model

/** A self-served feed ad: a top image, a main image and the template layout to fill. */
data class FeedBean(
    val topUrl: String? = null,
    val url: String? = null,
    val layoutRes: Int = 0
)
