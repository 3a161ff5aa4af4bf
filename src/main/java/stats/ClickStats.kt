/*
 * Two shared fields that callers update themselves; nothing here resets or counts them.
 */
package stats

import android.os.SystemClock

/**
 * Click statistics shared by the counted actions: how many clicks were counted and when the last
 * one was, in [SystemClock.elapsedRealtime] time.
 */
object ClickStats {
    var count: Int = 0
    var lastClickTime: Long = 0L
}
