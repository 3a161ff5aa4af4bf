/*
 * Answer of turntableDraw. receivePoint and receiveMobileFragment are this draw's gain; point,
 * money and mobileFragment are the totals after it.
 */
package com.jallenia.base.data.bean

/**
 * One lucky wheel draw: the cell won (index), the gold or phone fragments it paid, and the wheel
 * state after it.
 */
class GetLuckBean {
    var index = 0
    var receivePoint = 0
    var receiveMobileFragment = 0
    var point = 0
    var money = 0.0
    var timeSlot = 0
    var mobileFragment = 0
}
