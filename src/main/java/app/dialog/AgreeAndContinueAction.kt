/*
 * Runs on the confirm button of an agreement dialog. Unless the shared checkbox flag is set, it
 * only shows a toast; otherwise it records acceptance, dismisses the dialog, then calls
 * onAccepted.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import kotlin.jvm.internal.Ref
import toast.ToastUtils2

internal class AgreeAndContinueAction(
    private val isChecked: Ref.BooleanRef,
    private val activity: Activity,
    private val dialog: Dialog,
    private val onAccepted: () -> Unit,
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!isChecked.element) {
            ToastUtils2.showMessage("请勾选并同意《服务协议》及《隐私政策》")
        } else {
            // Acceptance goes to two stores, and the second write, through apply(), is
            // asynchronous.
            PreferenceHelper.putValue("is_accept_agreement", true)
            activity.getSharedPreferences("policy:agree", Context.MODE_PRIVATE).edit()
                .apply {
                    putString("policy:agree", "agree")
                    apply()
                }
            dialog.dismiss()
            onAccepted()
        }
    }
}
