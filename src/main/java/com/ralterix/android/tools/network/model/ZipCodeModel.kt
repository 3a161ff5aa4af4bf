package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

/**
 * The places a post code belongs to.
 */
@Keep
data class ZipCodeModel(
    val list: List<Item>? = null
) {
    /** One place of a post code. */
    @Keep
    data class Item(
        val postNumber: String = "",
        val province: String = "",
        val city: String = "",
        val district: String = "",
        val address: String = ""
    )
}
