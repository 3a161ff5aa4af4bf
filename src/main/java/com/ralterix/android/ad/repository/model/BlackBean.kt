package com.ralterix.android.ad.repository.model

/** The black-list answer: isBlack is "1" for a black-listed device. */
data class BlackBean(val isBlack: String? = null)
