/*
 * Answer of getGuaGuaInfo and addGuaGuaNum, so both calls refresh the same counts.
 */
package com.jallenia.base.data.bean

/**
 * Scratch-card state: remainNumber free cards left, timeSlot seconds until the next one.
 */
class GuaGuaBean {
    var todayComplete = false
    var remainNumber = 0
    var timeSlot = 0
}
