/*
 * Applies the result of a step-target update. Only a Result.Success persists resultTarget under
 * "StepClockTarget", copies it to the fragment's targetSteps and refreshes the view. Other results
 * change nothing.
 */
package app.ui.actions

import app.dialog.PreferenceHelper
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.fragment.StepClockinFragment

class StepClockinTargetContinuation(val resultTarget:Int, val self:StepClockinFragment) : suspend (Result<*>) -> Unit {

    override suspend fun invoke(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                // The preference is written before the fragment is updated, so the stored target
                // and the displayed one match.
                PreferenceHelper.putValue("StepClockTarget", resultTarget)
                val stepClockinFragment = self
                stepClockinFragment.targetSteps = resultTarget
                stepClockinFragment.refreshView()
            }
            else -> Unit
        }
    }
}
