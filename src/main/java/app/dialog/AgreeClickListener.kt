/*
 * Handles a tap on the agreement dialog's agree button. It records acceptance in two preference
 * stores, checks and animates the check box and notifies its listener, then dismisses the dialog
 * and runs onAgree 700 ms later.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.core.content.edit
import androidx.core.view.postDelayed
import androidx.fragment.app.FragmentActivity
import com.jallenia.base.view.SmoothCheckBox

/**
 * 协议弹窗中"同意"按钮的点击监听器.
 */
internal class AgreeClickListener(
    private val activity: FragmentActivity,
    private val checkBox: SmoothCheckBox?,
    private val dialog: Dialog,
    private val onAgree: () -> Unit
) : (View) -> Unit {

    override fun invoke(it: View) {
        PreferenceHelper.putValue("is_accept_agreement", true)
        activity.getSharedPreferences("policy:agree", Context.MODE_PRIVATE)
            .edit {
                putString("policy:agree", "agree")
            }

        checkBox?.tickDrawing = false
        checkBox?.checked = true
        checkBox?.tickProgress = 0f
        checkBox?.startCheckAnimation()

        checkBox?.listener?.onCheckedChange(checkBox.checked)

        (checkBox ?: it).postDelayed(700) {
            // The delay is posted on the check box when there is one, else on the tapped view, so
            // the tick animation can play before the dialog closes.
            dialog.dismiss()
            onAgree.invoke()
        }
    }
}
