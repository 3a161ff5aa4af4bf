/*
 * Runs one of three UI actions chosen by kind, casting target to the type that action needs. Kind
 * 0 finishes the activity stack and starts MainActivity from a PersonalActivity. Kind 1 opens the
 * certification dialog on a WithDrawActivity. Any other kind makes the IdiomFragment hint image
 * clickable again and dismisses the shared dialog. A target of the wrong type for its kind throws
 * ClassCastException on invoke.
 */
package app.handlers

import android.content.Context
import android.content.Intent
import android.util.Log
import com.jallenia.walke.dialog.CertificationDialog
import com.jallenia.walke.ui.activity.PersonalActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.main.MainActivity
import com.day.walker.R
import app.idiom.DialogHolder
import manager.ActivityStack

class ActionRunnerFunction(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                ActivityStack.finishAll()
                val context: Context = target as PersonalActivity
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            1 -> {
                val withDrawActivity = target as WithDrawActivity
                CertificationDialog(withDrawActivity, R.layout.dialog_certification_layout).apply {
                    // These are lambdas, so ActionLambda and ActionThunk run each time the dialog
                    // asks for a value rather than once here; the amount and the tag both come
                    // from ActionLambda kind 1.
                    amountSupplier = { ActionLambda(1, withDrawActivity)() as String? }
                    tagSupplier = { ActionLambda(1, withDrawActivity)() as String? }
                    successCallback = { DeferredAction(0, withDrawActivity)() }
                    withdrawModeSupplier = { ActionThunk(1, withDrawActivity)() as Int? }
                    show(withDrawActivity.supportFragmentManager, "certification")
                }
            }
            else -> {
                (target as IdiomFragment).hintImage?.isClickable = true
                try {
                    val dialog = DialogHolder.dialog
                    if (dialog != null && dialog.isShowing) { dialog.dismiss() }
                } catch (e: Exception) {
                    Log.e("dialog_error", e.toString())
                } finally {
                    // Clearing the holder in finally drops the shared reference even when dismiss
                    // throws, so a later caller does not get a stale dialog.
                    DialogHolder.dialog = null
                }
            }
        }
    }
}
