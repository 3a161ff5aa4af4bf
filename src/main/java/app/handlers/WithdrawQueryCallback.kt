/*
 * Reacts to the latest withdrawal record from a query. On success with a record, it may toast a
 * paid-out message for a newly completed record or reopen the certification dialog for a retryable
 * one. It may also toast that the amount is still being processed. On failure or a null record, it
 * runs the fallback if one was given.
 */
package app.handlers

import com.jallenia.base.data.bean.WithdrawLogBean
import com.jallenia.walke.dialog.CertificationDialog
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.day.walker.R
import app.dialog.PreferenceHelper
import toast.ToastUtils2
import app.handlers.SideEffectThunk as ActivityTaskFunction

class WithdrawQueryCallback(val activity: WithDrawActivity, val fallbackCallback: (() -> Unit)?) : (Boolean, String, WithdrawLogBean?) -> Unit {
    override fun invoke(success: Boolean, error: String, bean: WithdrawLogBean?) {
        if (success && bean != null) {
            // The stored id is -1 when nothing is saved. Saving the id means a status 1 record is
            // announced only the first time its id is seen. Example: stored 7 and a new record 8
            // with status 1 gives a toast and stores 8; a later call with 8 goes on to the other
            // branches.
            val lastId = PreferenceHelper.getStoredValue("WITHDRAW_LAST_ID", -1L) as Long
            if (bean.id != lastId && bean.withdrawStatus == 1) {
                PreferenceHelper.putValue("WITHDRAW_LAST_ID", bean.id)
                ToastUtils2.showToast("提现成功，已打款至微信账户")
            } else if (bean.withdrawStatus == 2 && bean.retryStatus == 2) {
                val withDrawActivity = this@WithdrawQueryCallback.activity
                CertificationDialog(withDrawActivity, R.layout.dialog_certification_layout).apply {
                    // Each supplier is a function object, so the amount and mode come from the
                    // activity and the money from the record only when the dialog asks.
                    amountSupplier = ActivityTaskFunction(1, withDrawActivity) as () -> String?
                    tagSupplier = WithdrawRewardAction(0, bean) as () -> String?
                    withdrawLogSupplier = WithdrawLogGetter(0, bean) as () -> WithdrawLogBean?
                    withdrawModeSupplier = ModeSelectFunction(1, withDrawActivity)
                    show(withDrawActivity.supportFragmentManager, "certification")
                }
            } else if (bean.withdrawStatus == 2 && bean.retryStatus == 3 || bean.withdrawStatus == 0) {
                ToastUtils2.showToast("你的提现${bean.withdrawMoney}元正在受理中...")
            }
        } else {
            fallbackCallback?.invoke()
        }
    }
}
