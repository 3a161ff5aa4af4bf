/*
 * Answer of getEntryRecord for one stepNumber target; each status stays 0 when absent.
 */
package com.jallenia.base.data.bean

/**
 * Step race entry record for one target: the status of yesterday's, today's and tomorrow's race
 * (for tomorrow, 0 not yet entered).
 */
class RaceBean {
    var yesterdayStatus = 0
    var todayStatus = 0
    var tomorrowStatus = 0
}
