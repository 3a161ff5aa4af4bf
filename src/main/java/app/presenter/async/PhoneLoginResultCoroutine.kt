package app.presenter.async

import app.dialog.AppContextHolder
import app.dialog.LoadingDialogHolder
import app.step.StepProvider
import toast.ToastUtils2
import cache.UserInfoCache
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result

fun phoneLoginResultCoroutine(result: Result<UserBean>, onSuccess: () -> Unit) {
    if (result is Result.Success) {
        // Token, user info and step number are all saved before onSuccess runs.
        UserInfoCache.saveToken(AppContextHolder.getApplication(), result.data.token)
        UserInfoCache.saveUserInfo(AppContextHolder.getApplication(), result.data)
        StepProvider.saveStepNumber(AppContextHolder.getApplication(), result.data.stepNumber)
        // Reset the stored last sign date
        val editor = AppContextHolder.getApplication().getSharedPreferences("sign:lastDate", 0).edit()
        // The key is kept with an empty string instead of being removed.
        editor.putString("sign:lastDate", "")
        editor.apply()
        onSuccess()
        ToastUtils2.show("绑定成功")
    }
    if (result is Result.Failure) {
        // An empty server message falls back to the verification-code text.
        if (result.errorMsg.isEmpty()) {
            ToastUtils2.show("验证码错误")
        } else {
            ToastUtils2.show(result.errorMsg)
        }
    }
    if (result is Result.Error) {
        ToastUtils2.show("验证码错误")
    }
    // This runs after every outcome, so the loading dialog is always dismissed and its holder
    // cleared.
    val loadingDialog = LoadingDialogHolder.loadingDialog
    loadingDialog?.let {
        if (it.isShowing) it.dismiss()
        LoadingDialogHolder.loadingDialog = null
    }
}
