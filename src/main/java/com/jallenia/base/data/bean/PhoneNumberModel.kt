package com.jallenia.base.data.bean

import com.google.gson.annotations.SerializedName as ImageLoader

/**
 * Every ImageLoader key equals its property name, company included.
 */
data class PhoneNumberModel(
    @ImageLoader("city")
    val city: String,                   //	归属地城市
    @ImageLoader("company")
    val company: String,                //	归属地运营商
    @ImageLoader("province")
    val province: String,               //	归属地省份
)
