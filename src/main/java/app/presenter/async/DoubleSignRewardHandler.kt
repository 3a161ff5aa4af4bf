/*
 * Handles the double-sign reward response. On success it closes the dialog, copies the new point
 * and money into the user, saves the user to the in-memory cache and shared preferences, and posts
 * an update event. It then marks the earn bean as double-signed, shows a reward dialog and passes
 * the bean to onSuccess. A non-success result is ignored without any message.
 */
package app.presenter.async

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.EventBus
import cache.UserInfoCache
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.google.gson.Gson
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import toast.ToastUtils2 as ToastUtils

class DoubleSignRewardHandler(
    private val dialog: Dialog,
    private val user: UserBean,
    private val goldBean: EarnGoldBean?,
    private val activity: FragmentActivity?,
    private val onSuccess: (EarnGoldBean) -> Unit
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            dialog.dismiss()
            val data = result.data
            user.point = data.point
            user.money = data.money
            // Cache the updated user in memory and in preferences
            val context = AppContextHolder.getContext()
            // Saves under the same preferences key that DailyStepSubmitter reads, so a later
            // restore sees the new balances.
            UserInfoCache.userBean = user
            val json = Gson().toJson(user)
            val editor = context.getSharedPreferences("user_info_bean_json", 0).edit()
            editor.putString("user_info_bean_json", json)
            editor.apply()
            EventBus.getDefault().post(UpdateUserInformationEvent(true))
            // A null goldBean throws here, after the user has already been saved and the event
            // posted.
            val bean = goldBean!!.apply { doubleSigned = 1 }
            if (activity == null) {
                ToastUtils.showMessage("当前网络不稳定，请重新操作")
                // Without an activity only the toast is shown, and onSuccess is skipped even
                // though the user has been updated.
                return
            }
            DialogHelper.showRewardDialog(
                activity,
                false,
                data.receivePoint,
                data.point,
                data.money,
                0,
                { },
                {
                    if (activity == null) {
                        ToastUtils.showMessage("当前网络不稳定，请重新操作")
                    } else {
                        (activity as BaseActivity<*, *>).showInterstitialAd(false)
                    }
                }
            )
            onSuccess(bean)
        }
    }
}
