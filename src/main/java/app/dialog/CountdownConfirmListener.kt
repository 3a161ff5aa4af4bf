/*
 * Handles a click on a countdown dialog's button. The countdown task and its timer are stopped
 * first, so no later tick changes the views. In countdown mode the listener reveals the button and
 * arrow, hides the count, and hands the dialog to onNext. Otherwise it dismisses the dialog, tries
 * to show an ad through DialogHelper, and runs onDismiss.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.Timer

internal class CountdownConfirmListener(
    private val task: CountdownTask,
    private val timer: Timer,
    private val activity: Activity,
    private val isCountdownMode: Boolean,
    private val container: View,
    private val countText: TextView,
    private val arrowImage: ImageView,
    private val onNext: (Dialog) -> Unit,
    private val dialog: Dialog,
    private val onDismiss: () -> Unit
) : (View) -> Unit {

    override fun invoke(it: View) {
        task.cancel()
        timer.cancel()

        if (isCountdownMode) {
            container.visibility = View.VISIBLE
            container.isClickable = true
            countText.visibility = View.GONE
            arrowImage.visibility = View.VISIBLE
            onNext.invoke(dialog)
        } else {
            dialog.dismiss()
            DialogHelper.tryShowAd(activity)
            onDismiss.invoke()
        }
    }
}
