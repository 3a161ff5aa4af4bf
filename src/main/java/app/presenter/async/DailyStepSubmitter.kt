/*
 * Encrypts the step count with the current user's stepSalt and posts it to the daily step reward
 * endpoint, returning the server response wrapped by execute into a Result. The user comes from
 * the in-memory cache or, when that is empty, from the JSON kept in shared preferences, which also
 * refills the cache for later callers.
 */
package app.presenter.async

import cache.UserInfoCache
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import com.google.gson.Gson
import com.google.gson.internal.CipherUtils
import com.google.gson.reflect.TypeToken
import app.dialog.AppContextHolder

class DailyStepSubmitter(private val step: Int) {
    suspend fun submit(): Result<GetGoldBean> {
        val params = HashMap<String, String>()
        val stepStr = step.toString()
        val context = AppContextHolder.getContext()
        // Restore the cached user from preferences when it is not in memory
        if (UserInfoCache.userBean == null) {
            val json = context.getSharedPreferences("user_info_bean_json", 0)
                .getString("user_info_bean_json", "")
            // A missing key yields the empty default, so null and empty both mean nothing is
            // stored and the cache stays null.
            if (json != null && json.length != 0) {
                UserInfoCache.userBean = Gson().fromJson(json, object : TypeToken<UserBean>() {}.type)
            }
        }
        // Falls back to a new UserBean so encryption still runs when no user was stored.
        val user = UserInfoCache.userBean ?: UserBean()
        val signData = CipherUtils.aesEncrypt(stepStr, user.stepSalt)
        params["stepData"] = signData
        return execute { api.receiveDailyStepPoint(params) }
    }
}
