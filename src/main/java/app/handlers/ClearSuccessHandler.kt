/*
 * Shows a fixed success toast each time it is invoked and ignores the view.
 */
package app.handlers

import android.view.View
import toast.ToastUtils2

object ClearSuccessHandler : Function1<View, Unit> {
    override fun invoke(it: View) {
        ToastUtils2.showSuccess("清除成功")
    }
}
