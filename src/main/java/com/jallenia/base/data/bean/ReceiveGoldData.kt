package com.jallenia.base.data.bean

//金币收益
class ReceiveGoldData {
    // 返回积分
    var point = 0
    /**
     * Every field starts at zero or empty, so an unset field is never null.
     */
    var receivePoint = 0
    var todayPoint = 0
    var money = 0f
    var accountType = 0
    var tips: String = ""// 提示文字
    var ticketCode: String = ""// 现金券code

    //翻倍字段
    var accessDoublePoint = 0//是否满足翻倍
    var doublePointSecret: String = ""//加密翻倍信息

    var status = 0 //请求状态
}
