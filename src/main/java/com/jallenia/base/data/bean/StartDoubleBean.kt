/*
 * Answer of doubleInfo and changeDoublePoint, so both calls refresh the same state.
 */
package com.jallenia.base.data.bean

/**
 * Double-gold mode: startDoublePoint 1 when it is on, leftSeconds until it ends.
 */
class StartDoubleBean {
    var startDoublePoint = 0
    var leftSeconds = 0
}
