/*
 * Shows a confirmation dialog warning that the account information will be deleted, with confirm
 * and cancel labels; the argument passed to invoke is ignored.
 */
package app.handlers

import com.jallenia.walke.ui.activity.SettingActivity
import app.speedtest.ConfirmDialog

class LogoutConfirmAction(
    val activity: SettingActivity
) : Function1<Any?, Unit> {


    override fun invoke(p1: Any?) {
        ConfirmDialog.showConfirm(
            activity,
            "账号注销后，您的账户信息将被删除，请谨慎操作！！！确认注销？",
            "注销",
            "取消",
            DelegatingListener(activity),
            androidx.appcompat.view.menu.a_2(4)
        )
    }
}
