/*
 * A suspend handler for a gold result. On success, it copies point and money into the given user,
 * caches the user, saves it as JSON, and posts an update event on EventBus, then shows a reward
 * dialog. Failure results are ignored.
 */
package com.jallenia.base.presenter

import android.app.Activity
import android.content.Context
import cache.UserInfoCache
import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import toast.ToastUtils2
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UpdateUserInformationEvent
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * 更新本地保存的用户积分，并弹出奖励弹窗
 */
class UserInfoUpdater(
    private val user: UserBean,
    private val activity: Activity?,
    private val type: Int
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<GetGoldBean>) {
        if (result is Result.Success) {
            user.point = result.data.point
            user.money = result.data.money
            val context = AppContextHolder.getContext()
            // The in-memory cache and the saved preferences get the same updated user, and apply
            // writes the preferences asynchronously.
            UserInfoCache.userBean = user
            val json = Gson().toJson(user)
            val editor = context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE).edit()
            editor.putString("user_info_bean_json", json)
            editor.apply()
            EventBus.getDefault().post(UpdateUserInformationEvent(true))
            // This check comes after saving, so a null activity still leaves the stored data
            // updated and the event posted; only the dialog is skipped.
            if (activity == null) {
                ToastUtils2.showToast("当前网络不稳定，请重新操作")
                return
            }
            DialogHelper.showRewardDialog(
                activity,
                false,
                type,
                user.point,
                user.money
            )
        }
    }
}
