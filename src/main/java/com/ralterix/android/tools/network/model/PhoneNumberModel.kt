package com.ralterix.android.tools.network.model

import com.google.gson.annotations.SerializedName as c

/**
 * 手机号码归属地
 */
data class PhoneNumberModel (
    /**
     * 所属城市
     */
    @c("city")
    val city: String,

    /**
     * 所属的公司
     */
    @c("company")
    val company: String,

    /**
     * 所属省份
     */
    @c("province")
    val province: String
)
