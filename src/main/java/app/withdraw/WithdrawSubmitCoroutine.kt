package app.withdraw

import android.text.TextUtils
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastUtils2 as ToastUtils
import cache.UserInfoCache
import app.dialog.AppContextHolder
import app.dialog.PreferenceHelper

/**
 * Submits a withdrawal; on code 200 the cached user info is updated before dialog receives the
 * server tips.
 */
private suspend fun withdrawOne(
    mobile: String,
    realName: String,
    idCardNo: String,
    withdrawMoney: String,
    withdrawMethod: Int,
    dialog: (success: Boolean, errorMsg: String?) -> Unit
) {
    //异常捕获版
    runCatching {
        // Any exception from building the map or the call is caught, so failures never propagate
        // to the caller.
        return@runCatching getApi().run {
            val map = HashMap<String, String>().apply {
                put("mobile", mobile)
                put("realName", realName)
                put("idCardNo", idCardNo)
                put("withdrawMoney", withdrawMoney)
                put("oaid", PreferenceHelper.getStoredValue("oaid", "") as String)
                // All form values go as strings, so the method number is converted here.
                put("withdrawMethod", withdrawMethod.toString())
            }
            withdrawSubmit(map)
        }
    }.run {
        if (isSuccess) {
            val result = getOrThrow()
            val code = result.code
            if (code == 200) {
                //请求成功
                UserInfoCache.run {
                    // Balances come from the response, so the cache matches the server after
                    // withdrawal.
                    val userInfo = getLocalUserInfo(AppContextHolder.getContext())
                    userInfo.hasWithdraw = 1
                    userInfo.point = result.data.point
                    userInfo.money = result.data.money
                    put(AppContextHolder.getContext(), userInfo)
                }
                // The cache is saved before the callback, so dialog code reading it sees the new
                // values.
                dialog.invoke(true, result.data.tips)
            } else {
                val result2 = result.msg
                if (!TextUtils.isEmpty(result2)) {
                    //切换主线程执行
                    withContext(Dispatchers.Main) {
                        dialog.invoke(false, result2)
                    }
                } else
                    withContext(Dispatchers.Main) {
                        dialog.invoke(false, "请求错误，未知异常")
                    }
            }
        } else {
            //切换主线程执行
            withContext(Dispatchers.Main) {
                // When the request throws, only this toast appears and dialog is never invoked.
                ToastUtils.show("请求错误，请检查网络")
            }
        }
    }
}
