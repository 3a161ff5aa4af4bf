/*
 * Made in code per bubble; status starts at 0, so a new bubble counts as not taken.
 */
package com.jallenia.base.data.bean

/**
 * One floating bubble on the main page, built locally: randomType picks gold, barrier or H5,
 * status 1 once taken.
 */
class RandomDataBean {
    var status = 0
    var point = 0
    var randomType = 0
    var h5Type = 0
}
