/*
 * A Runnable that compares today's steps from StepProvider with the fragment's raceStepNum and,
 * once the target is reached, cancels both the TimerTask given as payload and the fragment's
 * raceTimer.
 */
package com.google.android.exoplayer2.audio

import app.dialog.AppContextHolder
import com.jallenia.walke.ui.fragment.MainFragment
import step.StepProvider
import java.util.TimerTask

/**
 * One tick of the Home screen's race timer, run on the UI thread: once today's steps reach the
 * race's step target, the timer stops.
 */
class f_2(val kind: Int, val target: Any, val payload: Any) : Runnable {
    override fun run() {
        val fragment = target as MainFragment
        // The check is >=, so landing exactly on the target also stops the timers.
        if (StepProvider.getSteps(AppContextHolder.getContext()) >= fragment.raceStepNum) {
            (payload as TimerTask).cancel()
            fragment.raceTimer?.cancel()
        }
    }
}
