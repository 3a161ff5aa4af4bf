/*
 * Wraps the list of LimitCity entries read from JSON key list.
 */
package com.ralterix.android.tools.network.model

import com.google.gson.annotations.SerializedName

//受限城市列表
class LimitCityResult{
    @SerializedName("list")
    var list: MutableList<LimitCity> = mutableListOf()//列表
}
