/*
 * Runs after a rewarded ad finishes. It closes the barrier dialog, starts the random-point request
 * on the presenter, and then resets the stored click counter to zero.
 */
package app.presenter.async

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.presenter.MainFragmentPresenter
import app.dialog.AppContextHolder

internal class ClearClickCountAction(
    private val dialog: Dialog,
    private val presenter: MainFragmentPresenter,
    private val phone: String,
    private val activity: Activity,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        // This fetches random points for the phone number. A successful result goes to
        // ReceiveRandomPointHandler, which is also given onDone to call.
        presenter.launch(
            block = { ReceiveRandomPoint(phone)() as Result<BarrierBean> },
            onSuccess = ReceiveRandomPointHandler(activity as FragmentActivity, presenter, onDone),
            onError = ReceiveRandomPointErrorHandler()
        )
        // Reset the stored click counter
        val editor = AppContextHolder.getContext()
            .getSharedPreferences("random:clickCount", 0).edit()
        // The preferences file and the key use the same name. apply writes the change in the
        // background.
        editor.putInt("random:clickCount", 0)
        editor.apply()
    }
}
