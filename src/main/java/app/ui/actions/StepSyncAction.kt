/*
 * After an exchange, saves the count in countRef as the exchanged steps, then redraws the main
 * fragment's step chart with the current step total.
 */
package app.ui.actions

import app.dialog.AppContextHolder
import step.StepProvider
import com.jallenia.walke.ui.fragment.MainFragment
import kotlin.jvm.internal.Ref

class StepSyncAction(
    val countRef: Ref.IntRef,
    val fragment: MainFragment
) : () -> Unit {

    override fun invoke() {
        StepProvider.setExchangedSteps(AppContextHolder.getContext(), countRef.element)
        val steps = StepProvider.getSteps(AppContextHolder.getContext())
        fragment.updateStepChart(steps)
    }
}
