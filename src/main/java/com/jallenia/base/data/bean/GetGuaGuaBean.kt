/*
 * Answer of startGuaGua, filled by Gson; missing fields stay 0.
 */
package com.jallenia.base.data.bean

/**
 * One scratched card: fishNum winning marks and the gold it paid.
 */
class GetGuaGuaBean {
    var fishNum = 0
    var receivePoint = 0
    var point = 0
    var money = 0f
}
