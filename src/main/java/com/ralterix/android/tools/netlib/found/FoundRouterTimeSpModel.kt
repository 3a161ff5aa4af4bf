/*
 * One brand share: its name, the numeric value for the bar, and its label.
 */
package com.ralterix.android.tools.netlib.found

import androidx.annotation.Keep

@Keep
data class FoundRouterTimeSpModel(val name: String, val process: Float, val rate: String)
