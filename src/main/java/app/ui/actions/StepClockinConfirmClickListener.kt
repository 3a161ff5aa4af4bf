/*
 * Confirms the chosen step target. It stores the count from the shared IntRef as draftSteps,
 * launches the set-target request in the fragment's lifecycle scope with success and error
 * continuations, and closes the dialog.
 */
package app.ui.actions

import android.app.Dialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.coroutine.CoroutineHelper
import com.jallenia.walke.ui.fragment.StepClockinFragment
import kotlin.jvm.internal.Ref

class StepClockinConfirmClickListener(
    val fragment: StepClockinFragment,
    val countRef: Ref.IntRef,
    val dialog: Dialog
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        val targetStep = countRef.element
        fragment.draftSteps = targetStep
        val request = SetStepClockinTargetRequest(targetStep)
        val onSuccess = StepClockinTargetContinuation(targetStep, fragment)
        val onFailure = StepClockinErrorContinuation()
        CoroutineHelper.startCoroutine(fragment.lifecycleScope, block = StepClockinSafeLaunch(request, onSuccess, onFailure))
        // The dialog closes right after the launch, without waiting for the request.
        dialog.dismiss()
    }
}
