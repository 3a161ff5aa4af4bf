/*
 * Data holder with only nullable fields. @Keep keeps the class and its members through code
 * shrinking, so field names survive for reflective mapping.
 */
package com.jallenia.walke.bean

import androidx.annotation.Keep

@Keep
class LatelyFestivalBean {
    var name: String? = null // 名称
    var date
            : String? = null
    var type // 类型
            : Int? = null
    var countDownDay // 倒计时
            : Int? = null
    var holidayDays // 放假天数
            : Int? = null
    var time
            : String? = null
    var longTime
            : Long? = null
}
