/*
 * Marks today as checked in locally: sets fragment status to 1, sets the TodayIsStepClockin
 * preference to true, then redraws.
 */
package com.jallenia.walke.ui.fragment

import app.dialog.PreferenceHelper

class StepClockinCheckInAction(
    private val fragment: StepClockinFragment
) : () -> Unit {
    override fun invoke() {
        fragment.clockinStatus = 1
        PreferenceHelper.putValue("TodayIsStepClockin", true)
        fragment.refreshView()
    }
}
