/*
 * Handles the result of claiming sign-in gold. On success it closes the dialog, copies the new
 * point and money totals into the user, stores the user in the memory cache and as JSON in shared
 * preferences, posts an update event and marks the earn bean double-signed, then shows a reward
 * dialog and passes the bean to the callback. Non-success results are ignored. Saving happens
 * before the activity check, so a null activity still updates stored state but skips the dialog
 * and callback.
 */
package app.presenter.async

import android.app.Activity
import android.app.Dialog
import android.content.Context
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.google.gson.Gson
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import toast.ToastUtils2
import cache.UserInfoCache
import org.greenrobot.eventbus.EventBus

object SignGoldCoroutine {
    suspend operator fun invoke(
        result: Result<GetGoldBean>,
        dialog: Dialog,
        user: UserBean,
        earnBean: EarnGoldBean?,
        activity: Activity?,
        callback: (EarnGoldBean) -> Unit
    ) {
        if (result is Result.Success) {
            dialog.dismiss()
            user.point = result.data.point
            user.money = result.data.money
            val context = AppContextHolder.getContext()
            UserInfoCache.userBean = user
            val userInfoBeanJson = Gson().toJson(user)
            val editor = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
                .edit()
            editor.putString("user_info_bean_json", userInfoBeanJson)
            editor.apply()
            EventBus.getDefault().post(UpdateUserInformationEvent(true))
            // On success earnBean must be non-null, or this throws before the dialog is shown.
            earnBean!!.doubleSigned = 1

            if (activity == null) {
                ToastUtils2.showToast("当前网络不稳定，请重新操作")
                return
            }
            DialogHelper.showRewardDialog(
                activity,
                false,
                result.data.receivePoint,
                result.data.point,
                result.data.money,
                onClose = {
                    if (activity == null) {
                        ToastUtils2.showToast("当前网络不稳定，请重新操作")
                        return@showRewardDialog
                    }
                    (activity as BaseActivity<*, *>).onRewardDialogClosed(false)
                }
            )
            callback(earnBean)
        }
    }
}
