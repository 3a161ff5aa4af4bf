/*
 * Completes a WeChat login. On success it persists the token, user info and step count, blanks the
 * last sign-in date so the next earn load signs in again, and clears the pending flag. The
 * callback receives whether it succeeded.
 */
package app.presenter.async

import android.content.Context
import app.dialog.AppContextHolder
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import login.LoginState
import step.StepProvider
import toast.ToastUtils2
import cache.UserInfoCache

fun wechatBindContinuation(it: Result<UserBean>, onResult: (Boolean) -> Unit) {
    var success = false
    if (it is Result.Success) {
        success = true
        UserInfoCache.saveToken(AppContextHolder.getContext(), it.data.token)
        UserInfoCache.saveUserInfo(AppContextHolder.getContext(), it.data)
        StepProvider.saveSteps(AppContextHolder.getContext(), it.data.stepNumber)
        with(AppContextHolder.getContext().getSharedPreferences("sign:lastDate", Context.MODE_PRIVATE).edit()) {
            putString("sign:lastDate", "")
            apply()
        }
        LoginState.loginPending = false
    }
    if (it is Result.Failure) {
        ToastUtils2.showError("微信登录失败")
    }
    onResult.invoke(success)
}
