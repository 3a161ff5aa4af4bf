/*
 * Closes the given dialog, then has the presenter launch a submit for the given day, sending the
 * outcome to result or error handlers.
 */
package app.presenter.async

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.presenter.MainFragmentPresenter
import app.ui.actions.StepCompletionCallback

class DismissSignDialogAction(
    private val dialog: Dialog,
    private val presenter: MainFragmentPresenter,
    private val day: Int,
    private val activity: FragmentActivity,
    private val onFinished: StepCompletionCallback
) : () -> Unit {

    override fun invoke() {
        dialog.dismiss()
        val day = day
        val activity = activity
        val onFinished = onFinished
        // Bound references build the submitter and both handlers right away, so each invoke
        // creates fresh instances.
        presenter.launch(
            block = DailyStepSubmitter(day)::submit,
            onSuccess = MainGoldResultHandler(activity, presenter, onFinished)::invoke,
            onError = MainStepErrorHandler()::invoke
        )
    }
}
