package app.ui.actions

import app.dialog.PreferenceHelper
import com.jallenia.base.data.net.Result
import com.jallenia.walke.ui.fragment.StepClockinFragment

class StepClockinTargetContinuation(val resultTarget:Int, val self:StepClockinFragment){

    /**
     * Only a Success result stores and applies the target; any other result leaves the preference
     * and fragment untouched.
     */
    suspend fun invoke(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                // Saved before updating the fragment so the stored target matches what
                // refreshTarget shows.
                PreferenceHelper.putValue("StepClockTarget", resultTarget)
                val stepClockinFragment = self
                stepClockinFragment.stepTarget = resultTarget
                stepClockinFragment.refreshTarget()
            }
        }
    }
}
