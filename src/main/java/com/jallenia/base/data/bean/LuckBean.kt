/*
 * Answer of turntableInfo, also used under the name LuckturntableBean; absent counts stay 0.
 */
package com.jallenia.base.data.bean

/**
 * Lucky wheel state: draws left today and in all, timeSlot seconds until the next draw, and the
 * mobileFragment count.
 */
class LuckBean {
    var todayLeftNumber = 0
    var remainNumber = 0
    var timeSlot = 0
    var mobileFragment = 0
}
