/*
 * On each click, dismisses the dialog, passes the stored activity to tryShowAd, then runs the
 * block, in that order, so the block runs after the ad attempt is made.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity

class DismissAndLaunchClickListener : (View) -> Unit {

    private val dialog : Dialog
    private val block : () -> Unit
    private val activity : FragmentActivity

    constructor(dialog: Dialog, env: FragmentActivity, block: () -> Unit) {
        this.dialog = dialog
        this.activity = env
        this.block = block
    }

    override fun invoke(view: View) {
        dialog.dismiss()
        tryShowAd(activity)
        block.invoke()
    }

}
