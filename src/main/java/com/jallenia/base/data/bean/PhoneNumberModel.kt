package com.jallenia.base.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Every SerializedName key equals its property name, company included.
 */
data class PhoneNumberModel(
    @SerializedName("city")
    val city: String,                   //	归属地城市
    @SerializedName("company")
    val company: String,                //	归属地运营商
    @SerializedName("province")
    val province: String,               //	归属地省份
)
