/*
 * Handles the result of a double-sign request. On success it writes the returned point and money
 * totals into the cached user info, shows a reward dialog on the given activity, runs onSuccess
 * and stores the current time under signInfo. On failure it toasts the server's error message.
 */
package com.jallenia.base.presenter

import android.app.Activity
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import app.dialog.AppContextHolder
import app.dialog.PreferenceHelper
import common.showRewardDialog
import toast.ToastUtils2
import cache.UserInfoCache

class DoubleSignResultHandler(
    private val activity: Activity?,
    private val onSuccess: () -> Unit
) : suspend (Result<GetGoldBean>) -> Unit {
    override suspend fun invoke(result: Result<GetGoldBean>) {
        when (result) {
            is Result.Success -> {
                val user =
                    UserInfoCache.getUserInfo(AppContextHolder.getContext())
                user.point = result.data.point
                user.money = result.data.money
                UserInfoCache.saveUserInfo(AppContextHolder.getContext(), user)
                // The cached totals are saved before this check. So without an activity they are
                // still updated, but the method returns before onSuccess runs and before the
                // signInfo timestamp is written.
                if (activity == null) {
                    ToastUtils2.showToast("当前网络不稳定，请重新操作")
                    return
                } else {
                    showRewardDialog(
                        activity,
                        false,
                        result.data.receivePoint,
                        result.data.point,
                        result.data.money
                    )
                }
                onSuccess()
                PreferenceHelper.putValue(
                    "signInfo",
                    System.currentTimeMillis()
                )
            }

            is Result.Failure -> {
                ToastUtils2.showToast(result.errorMsg)
            }
        }
    }
}
