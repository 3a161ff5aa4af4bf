/*
 * Handles the double sign reward response. On success it closes the dialog, copies the new point
 * and money into the user, and caches that user in memory and as JSON in shared preferences. It
 * then marks the earn-gold record as double signed, shows the reward dialog and passes the record
 * to onUpdated. Results that are not a success are ignored.
 */
package app.presenter.async

import android.app.Activity
import android.app.Dialog
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import toast.ToastUtils2
import cache.UserInfoCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.google.gson.Gson

fun signRewardCoroutine(result: Result<GetGoldBean>, dialog: Dialog, user: UserBean, earnGold: EarnGoldBean?, activity: Activity?, onUpdated: (EarnGoldBean) -> Unit) {
    if (result is Result.Success) {
        dialog.dismiss()
        user.point = result.data.point
        user.money = result.data.money
        val context = AppContextHolder.getApplication()
        UserInfoCache.userBean = user
        val json = Gson().toJson(user)
        val editor = context.getSharedPreferences("user_info_bean_json", 0).edit()
        editor.putString("user_info_bean_json", json)
        editor.apply()
        v8.b_2.b().e(UpdateUserInformationEvent(true))
        earnGold!!.doubleSigned = 1
        // Without an activity, both the reward dialog and onUpdated are skipped, even though the
        // cache and flag are already updated.
        if (activity == null) { ToastUtils2.show("当前网络不稳定，请重新操作"); return }
        DialogHelper.showRewardDialog(activity, false, result.data.receivePoint, result.data.point, result.data.money, 0, null, {
            if (activity == null) ToastUtils2.show("当前网络不稳定，请重新操作") else (activity as BaseActivity<*, *>).afterReward(false)
        }, false, 1888)
        onUpdated(earnGold)
    }
}
