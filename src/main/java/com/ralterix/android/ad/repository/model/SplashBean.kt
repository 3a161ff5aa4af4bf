package com.ralterix.android.ad.repository.model

/**
 * A self-served splash ad: up to three images, where it leads when clicked, and the shake that
 * opens it (force threshold and tilt angle).
 */
data class SplashBean(
    val img1_url: String? = null,
    val img2_url: String? = null,
    val img3_url: String? = null,
    val jump_type: String? = null,
    val jump_url: String? = null,
    val isShakeEnabled: Boolean = false,
    val trigger: Int = 0,
    val angle: Int = 0
)
