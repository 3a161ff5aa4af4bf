/*
 * Claims the step reward. It first makes sure the cached user is loaded, then encrypts the step
 * count with that user's stepSalt. The result is sent as stepData to api.receiveDailyStepPoint
 * inside execute.
 */
package app.presenter.async

import android.content.Context
import cache.UserInfoCache
import cache.UserInfoCache.UserBeanTypeToken
import app.dialog.AppContextHolder
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.google.gson.Gson
import com.google.gson.internal.CipherUtils
import java.util.HashMap

/**
 * 领取步数奖励流程
 */
suspend fun stepPointCoroutine(point: Int) = run {
    val map = HashMap<String, String>()
    val context: Context = AppContextHolder.getContext()
    // 缓存为空时从本地读取用户信息
    if (UserInfoCache.userBean == null) {
        val string = context.getSharedPreferences("user_info_bean_json", 0)
            .getString("user_info_bean_json", "")
        // A missing or empty saved string leaves the cache null.
        if (!string.isNullOrEmpty()) {
            UserInfoCache.userBean = Gson().fromJson(string, UserBeanTypeToken().type)
        }
    }
    val user = UserInfoCache.userBean
    // If no user can be found, the stepSalt of a new default UserBean is used instead.
    map["stepData"] = CipherUtils.aesEncrypt(point.toString(), (user ?: UserBean()).stepSalt)
    execute {
        api.receiveDailyStepPoint(map)
    }
}
