package app.ui.actions

import android.app.Dialog
import android.view.View
import com.jallenia.walke.ui.fragment.StepClockinFragment
import kotlin.jvm.internal.Ref

class StepClockinConfirmClickListener(
    val fragment: StepClockinFragment,
    val countRef: Ref.IntRef,
    val dialog: Dialog
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        // The chosen count is stored on the fragment before the request is launched, and the
        // dialog is closed after launching.
        val targetStep = countRef.element
        fragment.targetStep = targetStep
        val request = StepClockinRequestAction(targetStep, null)
        val onSuccess = StepClockinSuccessAction(targetStep, fragment, null)
        val onFailure = StepClockinFailAction(2, null)
        c1.f_2.e(fragment, null, null, StepClockinLaunchAction(request, onSuccess, onFailure, null), 3)
        dialog.dismiss()
    }
}
