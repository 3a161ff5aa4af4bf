package com.jallenia.base.data.bean

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName argument repeats its property name, so a rename must update both.
 */
data class IpModel(
    @SerializedName("city")
    val city: String,                   //	定位到的城市名称
    @SerializedName("country")
    val country: String,                //	定位到的国家名称
    @SerializedName("isp")
    val isp: String,                    //	定位到的运营商名称
    @SerializedName("province")
    val province: String,               //	定位到的省份名称
)
