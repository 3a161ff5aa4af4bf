/*
 * Immutable device entry; mode and tip have defaults, so callers may pass only four values.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep

@Keep
data class ScanningInternetModel(val icon: Int, val name: String, val ip: String, val devicesType:String, val mode:String = "default", val tip:String = "")
