package com.jallenia.base.data.bean

import com.google.gson.annotations.SerializedName as ImageLoader

/**
 * Each ImageLoader argument repeats its property name, so a rename must update both.
 */
data class IpModel(
    @ImageLoader("city")
    val city: String,                   //	定位到的城市名称
    @ImageLoader("country")
    val country: String,                //	定位到的国家名称
    @ImageLoader("isp")
    val isp: String,                    //	定位到的运营商名称
    @ImageLoader("province")
    val province: String,               //	定位到的省份名称
)
