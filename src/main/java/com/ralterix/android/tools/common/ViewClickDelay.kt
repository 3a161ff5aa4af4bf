/*
 * Shared throttle state: the last clicked view's hash and its click time in milliseconds.
 */
package com.ralterix.android.tools.common

object ViewClickDelay {
    var hash: Int = 0
    var lastClickTime: Long = 0
    const val SPACE_TIME: Long = 2000 // 这里设置间隔时间
}
