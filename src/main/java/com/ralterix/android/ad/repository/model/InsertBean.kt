package com.ralterix.android.ad.repository.model

import java.io.Serializable

/** A self-served interstitial ad: its top image and the colours of its button. */
data class InsertBean(
    val topUrl: String? = null,
    val buttonColor: String? = null,
    val buttonBorderColor: String? = null
) : Serializable
