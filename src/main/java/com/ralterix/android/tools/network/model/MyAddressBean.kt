/*
 * Holds a list of saved addresses; ItemAddressBean carries display, location and flag data for one
 * place, while RequestAddressBean is the smaller shape used for requests.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class MyAddressBean : Serializable {
    /**
     * Starts empty.
     */
    var list = arrayListOf<ItemAddressBean>()

    // 请求用的地址数据结构
    @Keep
    class RequestAddressBean {
        var areaId = 0
        var areaLevel = 0
        var defaultPush = 0
        var areaName: String? = null
        var lat: String? = null
        var lon: String? = null
    }

    // 地址数据结构
    @Keep
    class ItemAddressBean : Serializable {
        /**
         * Temperature range and sky condition last shown for this place.
         */
        var maxTemp = 0
        var minTemp = 0
        var skycon = ""
        var areaName = ""

        //地址编码
        var areaId = 0
        var customerId = 0

        // 上级地址名称
        var parentName: String? = null
        // 等级
        var areaLevel = 0
        /**
         * Coordinates stay strings, empty until set.
         */
        var lon = ""
        var lat = ""
        // 默认推送
        var defaultPush = 0
        // 是否为选中的地址
        var isSelect = false
        // 是否为定位地址
        var isLocation = false
        // 是否自动定位
        var isAutoPosition = false
    }
}
