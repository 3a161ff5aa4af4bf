package com.ralterix.android.tools.network.model

import androidx.annotation.Keep
import com.ralterix.android.tools.network.model.MyAddressBean.ItemAddressBean

//首页类
@Keep
class HomeWeatherTotalData {
    // 当前选择的地点
    var selectPlace: ItemAddressBean = ItemAddressBean()

    //农历日期
    var lunarDate: LunarDate? = null

    // 未来40天的数据
    var fortyDayTrendBean: FortyDayTrendBean = FortyDayTrendBean()

    // 首页天气数据
    var weatherHomeBean: WeatherHomeBean = WeatherHomeBean()


    //最后刷新的时间
    var refreshTime: Long = 0
}
