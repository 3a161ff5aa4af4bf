/*
 * On click, dismisses the dialog, asks DialogHelper.tryShowAd to use the activity, then runs the
 * action.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity

class DismissDialogAndRunAction(
    private val dialog : Dialog,
    private val activity : FragmentActivity,
    private val action : () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        DialogHelper.tryShowAd(activity)
        action.invoke()
    }

}
