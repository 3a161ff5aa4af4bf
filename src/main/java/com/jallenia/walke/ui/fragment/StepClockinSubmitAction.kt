/*
 * Submits the fragment's draftSteps as the clock-in target in the fragment's lifecycleScope.
 * StepClockinTargetContinuation receives both the value and the fragment, and
 * StepClockinErrorContinuation handles failures.
 */
package com.jallenia.walke.ui.fragment

import androidx.lifecycle.lifecycleScope
import app.ads.coroutine.CoroutineHelper
import app.ui.actions.StepClockinErrorContinuation
import app.ui.actions.StepClockinSafeLaunch
import app.ui.actions.StepClockinTargetContinuation
import app.ui.actions.SetStepClockinTargetRequest

class StepClockinSubmitAction(
    private val fragment: StepClockinFragment
) : () -> Unit {
    override fun invoke() {
        // Read once before the coroutine starts, so stepper taps after submitting do not change
        // the value sent.
        val targetStep = fragment.draftSteps

        CoroutineHelper.startCoroutine(
            fragment.lifecycleScope,
            block = StepClockinSafeLaunch(
                SetStepClockinTargetRequest(targetStep),
                StepClockinTargetContinuation(targetStep, fragment),
                StepClockinErrorContinuation()
            )
        )
    }
}
