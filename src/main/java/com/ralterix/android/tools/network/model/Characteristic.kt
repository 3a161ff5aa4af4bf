/*
 * Titled entry whose content can be reassigned while title and desc stay fixed.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class Characteristic(
    val title: String, var content: String, val desc: List<String>
)
