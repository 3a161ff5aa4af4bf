/*
 * Reacts only to the date change, writing 0 as the new day's steps, so that day already appears in
 * the step history.
 */
package stepservice

import app.dialog.AppContextHolder
import app.time.TimeListeners
import step.StepProvider

/**
 * The step service's ear on the clock: when the date changes, the new day's step count starts
 * at 0.
 */
class StepListener : TimeListeners.Listener {

    override fun onTimeTick() {
    }

    override fun onDateChanged() {
        StepProvider.saveSteps(AppContextHolder.getContext(), 0)
    }
}
