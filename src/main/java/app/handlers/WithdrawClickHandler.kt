/*
 * Handles the withdraw button by loading the cached user, filling UserInfoCache from JSON in
 * shared preferences when it is empty, then branching on bindWechat. A user with bindWechat 1 gets
 * a non-cancelable dialog whose layout is chosen by the app's package, where confirm runs a type 0
 * WithdrawActionLambda (reward ad) and cancel runs EmptyAction. Any other user gets a confirm
 * dialog whose positive button runs WithdrawEventAction.
 */
package app.handlers

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.dialog.ClickUtils
import app.dialog.DismissAndInvokeAction as ConfirmClickHandler
import app.dialog.DismissThenRunAction as DialogClickLambda
import app.dialog.EmptyAction
import app.speedtest.ConfirmDialog
import app.channel.AdChannel
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.day.walker.R
import com.google.gson.Gson
import com.ralterix.android.tools.netlib.DialogShowListener
import cache.UserInfoCache

/**
 * Withdraw click: shows the withdraw dialog when WeChat is bound, otherwise asks to bind it.
 */
class WithdrawClickHandler(
    val activity: WithDrawActivity,
) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        // Preferences are read only while the cache is empty; a missing or empty JSON string
        // leaves the cache null.
        if (UserInfoCache.userBean == null) {
            val sharedPreferences = activity.getSharedPreferences("user_info_bean_json", 0)
            val jsonStr = sharedPreferences.getString("user_info_bean_json", "")
            if (jsonStr != null && jsonStr.length != 0) {
                UserInfoCache.userBean = Gson().fromJson(jsonStr, UserInfoCache.UserBeanTypeToken().type)
            }
        }
        // With no cached user a fresh UserBean stands in, so the branch then rests on UserBean's
        // default bindWechat.
        val user = UserInfoCache.userBean ?: UserBean()
        if (user.bindWechat == 1) {
            val allowAction = WithdrawActionLambda(0, activity)
            val onCancel = EmptyAction
            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val inflate = LayoutInflater.from(activity)
            val pkg = activity.getPackageName()
            // layoutRes stays 0 when no AdChannel matches the package name; the first matching
            // channel wins.
            var layoutRes = 0
            for (ac in AdChannel.values()) {
                if (ac.packageName == pkg) {
                    layoutRes = ac.dialogLayout
                    break
                }
            }
            val view2 = inflate.inflate(layoutRes, null)
            val tvCancel = view2.findViewById<TextView>(R.id.tv_not_allow)
            val tvConfirm = view2.findViewById<TextView>(R.id.tv_allow)
            ClickUtils.clickDelay(tvConfirm, 2000L, ConfirmClickHandler(allowAction, dialog))
            ClickUtils.clickDelay(tvCancel, 2000L, DialogClickLambda(1, dialog, onCancel))
            dialog.setContentView(view2)
            dialog.setOnShowListener(DialogShowListener(dialog, 5))
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // Showing a dialog from a finishing activity can fail on its window token, so show is
            // skipped then.
            if (!activity.isFinishing) {
                dialog.show()
            }
        } else {
            val listener = androidx.appcompat.view.menu.a_2(4)
            val event = WithdrawEventAction(activity)
            ConfirmDialog.show(activity, "\u63d0\u73b0\u9700\u8981\u7ed1\u5b9a\u5fae\u4fe1\u54e6", "\u53d6\u6d88", "\u53bb\u7ed1\u5b9a", listener, event)
        }
    }
}
