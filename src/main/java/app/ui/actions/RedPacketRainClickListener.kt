/*
 * Starts the red packet rain screen. It passes whether the cached user's startDoublePoint equals
 * 1, then marks the fragment for refresh.
 */
package app.ui.actions

import android.view.View
import app.dialog.AppContextHolder
import cache.UserInfoCache
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.fragment.MainFragment
import com.google.gson.Gson
import com.ralterix.android.tools.redenvelope.StartRedPacketRainActivity

class RedPacketRainClickListener(
    val fragment: MainFragment
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        val context = AppContextHolder.getContext()
        // load the cached user from preferences when it is not in memory yet
        if (UserInfoCache.userBean == null) {
            val json = context.getSharedPreferences("user_info_bean_json", 0)
                .getString("user_info_bean_json", "")
            // Only non-empty stored JSON is parsed into the cache; otherwise the cache stays null.
            if (json != null && json.isNotEmpty()) {
                UserInfoCache.userBean = Gson().fromJson<UserBean>(json, UserInfoCache.UserBeanTypeToken().type)
            }
        }
        // The fallback new UserBean() is not stored in the cache, so the next tap reads the
        // preferences again.
        val cachedBean = UserInfoCache.userBean ?: UserBean()

        StartRedPacketRainActivity.launch(
            fragment.requireContext(),
            cachedBean.startDoublePoint == 1,
            true
        )
        fragment.pendingRefresh = true
    }
}
