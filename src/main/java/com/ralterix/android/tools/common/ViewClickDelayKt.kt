/*
 * Throttles repeated clicks. clickDelay installs a DelayedClickListener built from the view, the
 * interval and the action. clickDelayLambda decides, from the single shared ViewClickDelay state,
 * whether the action runs: a click on a different view runs at once, and the same view runs only
 * after more than SPACE_TIME ms.
 */
@file:JvmName("ViewClickDelayKt")

package com.ralterix.android.tools.common

import android.view.View

/**
 * 最快捷写法
 * 例：findViewById<android.view.View>(R.id.iv_right_go).clickDelay(500) {
 * Toast.makeText(this,"我的天",Toast.LENGTH_SHORT).show()
 * }
 */
fun View.clickDelay(SPACE_TIME: Long = ViewClickDelay.SPACE_TIME, clickAction: (View) -> Unit) {
    this.setOnClickListener(DelayedClickListener(this, SPACE_TIME, clickAction))
}

//*********************************  防止重复点击 *******************************

fun clickDelayLambda(
    v: View,
    clickAction: (View) -> Unit,
    SPACE_TIME: Long,
    it: View
) {
    with(ViewClickDelay) {
        when {
            // Only one view is tracked, so alternating clicks between two views reset the timer
            // each time and are never throttled.
            v.hashCode() != hash -> { // 不是同一个控件点击 点击事件直接执行。
                hash = v.hashCode()
                // 上次点击时间
                lastClickTime = System.currentTimeMillis()
                clickAction.invoke(it)
            }

            // With the default 2000 ms, a repeat click 1500 ms after the last accepted one is
            // dropped and leaves lastClickTime unchanged; a repeat at 2001 ms runs.
            System.currentTimeMillis() - lastClickTime > SPACE_TIME -> { // 是同一个控件点击事件 大于间隔时间才执行。
                // 上次点击时间
                lastClickTime = System.currentTimeMillis()
                clickAction.invoke(it)
            }
            else -> {}
        }
    }
}
