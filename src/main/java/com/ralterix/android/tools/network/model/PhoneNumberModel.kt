package com.ralterix.android.tools.network.model

import com.google.gson.annotations.SerializedName

/**
 * 手机号码归属地
 */
data class PhoneNumberModel (
    /**
     * 所属城市
     */
    @SerializedName("city")
    val city: String,

    /**
     * 所属的公司
     */
    @SerializedName("company")
    val company: String,

    /**
     * 所属省份
     */
    @SerializedName("province")
    val province: String
)
