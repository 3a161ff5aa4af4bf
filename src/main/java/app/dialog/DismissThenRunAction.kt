/*
 * Whatever the kind, a click dismisses the dialog first and only then runs the action.
 */
package app.dialog

import android.app.Dialog
import android.view.View

// 先关闭弹窗, 再执行回调
internal class DismissThenRunAction(
    private val kind: Int,
    private val dialog: Dialog,
    private val action: () -> Unit,
) : (View) -> Unit {

    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                action.invoke()
            }
            else -> {
                dialog.dismiss()
                action.invoke()
            }
        }
    }
}
