/*
 * On success, stores the returned lockId on the activity's presenter. On failure, shows the error
 * text and ignores lockId.
 */
package app.handlers

import com.jallenia.walke.ui.activity.WithDrawActivity
import toast.ToastUtils2

class WithdrawResultCallback(val activity: WithDrawActivity) : (Boolean, String, Int) -> Unit {
    override fun invoke(success: Boolean, error: String, lockId: Int) {
        if (success) {
            activity.presenter.lockId = lockId
        } else {
            ToastUtils2.showError(error)
        }
    }
}
