/*
 * Holds city, country, ISP and province details, which Gson reads from the matching JSON keys;
 * @Keep preserves names.
 */
package com.ralterix.android.tools.network.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class IpModel(
    @field:SerializedName("city")
    val city: String,
    @field:SerializedName("country")
    val country: String,
    @field:SerializedName("isp")
    val isp: String,
    @field:SerializedName("province")
    val province: String
)
