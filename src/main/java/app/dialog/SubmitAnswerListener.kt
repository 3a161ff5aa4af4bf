/*
 * Dismisses the dialog, then branches on the answer's pointInfo. When accessDoublePoint equals 1,
 * the retry action passed as onSuccess runs. Any other value tries to show an ad for the activity
 * and then runs onFailure.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.SubmitAnswer
import app.presenter.async.IdiomSubmitResultHandler as IdiomSubmitter

internal class SubmitAnswerListener(
    private val dialog: Dialog,
    private val answer: SubmitAnswer,
    private val onSuccess: IdiomSubmitter.IdiomSubmitRetryAction,
    private val activity: FragmentActivity,
    private val onFailure: () -> Unit
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
        if (answer.pointInfo.accessDoublePoint == 1) {
            onSuccess.invoke()
        } else {
            DialogHelper.tryShowAd(activity)
            onFailure.invoke()
        }
    }
}
