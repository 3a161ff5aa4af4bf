/*
 * Holds display settings for the traffic calendar and classroom screens: a date pattern,
 * backgrounds and colours for greater and less records, the three classroom titles, a layout, a
 * status-bar font flag and an ad type.
 */
package com.ralterix.android.tools.calendar

import com.ralterix.android.tools.common.ext.toColor
import java.io.Serializable

/**
 * Stays Serializable because TrafficClassroomActivity sends it as an Intent extra and casts
 * getSerializableExtra back to this type.
 */
class TrafficCalendarConfig : Serializable {
    var timePattern = "M月d日"

    var greaterBgResId = R.drawable.bg_traffic_record_greater
    var greaterTextColor = "#D60E0E".toColor()
    var lessBgResId = R.drawable.bg_traffic_record_less
    var lessTextColor = "#00A0B2".toColor()

    var classroomTitleException = "联网异常"
    var classroomTitleConversion = "流量换算"
    var classroomTitleProblem = "常见问题"

    var classroomLayoutResId = R.layout.activity_traffic_classroom
    var classroomStatusBarDarkFont = false

    var classroomAdType = 1
}
