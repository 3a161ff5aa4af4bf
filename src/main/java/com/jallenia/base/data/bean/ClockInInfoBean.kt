/*
 * Answer of checkClockIn; any field the server leaves out stays 0, so nothing reads as claimable
 * or overtime.
 */
package com.jallenia.base.data.bean

/**
 * Clock-in state: currentClockInType picks the clock-in (1 early rise), isOvertime 1 when only a
 * make-up clock-in is left, access 1 when the clock-in can be claimed now, point the gold it pays.
 */
class ClockInInfoBean {
    var currentClockInType = 0
    var isOvertime = 0
    var access = 0
    var point = 0
}
