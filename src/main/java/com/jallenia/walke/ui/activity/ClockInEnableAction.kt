/*
 * Wraps a call to the clock-in screen's data load, passing true, as a no-argument callback.
 */
package com.jallenia.walke.ui.activity

class ClockInEnableAction(
    private val activity: ClockInActivity
) : () -> Unit {
    override fun invoke() {
        activity.loadClockInData(true)
    }
}
