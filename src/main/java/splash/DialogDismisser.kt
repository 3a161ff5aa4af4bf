/*
 * Dismisses and clears the shared loading dialog, then shows a "server busy, try later" toast.
 */
package splash

import com.google.gson.internal.j_2
import toast.ToastUtils2

object DialogDismisser : () -> Unit{
    override fun invoke() {
        j_2.loadingDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        j_2.loadingDialog = null
        ToastUtils2.show("服务器繁忙，请稍后再试")
    }
}
