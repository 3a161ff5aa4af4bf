/*
 * One entry of the step history; steps is a plain count for that day.
 */
package com.jallenia.base.data.bean

/**
 * Steps walked on one day; curDate is the month-day label.
 */
class StepDataBean {
    var curDate: String = ""
    var steps = 0
}
