package com.ralterix.android.tools.network.model

import com.google.gson.annotations.SerializedName as c
import androidx.annotation.Keep

/**
 * Kept so shrinking leaves the constructor intact; each field reads the JSON key named in its
 * annotation.
 */
@Keep
data class IpModel(
    @field:c("city")
    val city: String,
    @field:c("country")
    val country: String,
    @field:c("isp")
    val isp: String,
    @field:c("province")
    val province: String
)
