/*
 * Per-city record; backticks are needed because these property names begin with digits.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class GasBean(
    val `0h`: String,
    val `92h`: String,
    val `95h`: String,
    val `98h`: String,
    val city: String
)
