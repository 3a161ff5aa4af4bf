/*
 * Handles a tap on the bind-WeChat newbie task. It first makes sure a cached user is loaded, then
 * reads bindWechat. A value of 0 starts binding through the adapter; any other value claims the
 * WeChat points and, once that succeeds, sets the task to -1.
 */
package app.earn.task

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import cache.UserInfoCache
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.walke.ui.adapter.EarnTaskAdapter
import com.google.gson.Gson
import app.dialog.AppContextHolder

/**
 * 绑定微信
 */
class NewbieBindWechatClickListener(
    val newbieTask: EarnGoldBean.NewbieTaskList,
    val adapter: EarnTaskAdapter
):(View) -> Unit {

    override fun invoke(view: View) {
        //0未绑定微信
        val context = AppContextHolder.getContext()
        // An empty cache is refilled from the SharedPreferences file and key both named
        // user_info_bean_json. Gson's fromJson throws on malformed stored text, and nothing here
        // catches it.
        if (UserInfoCache.userBean == null) {
            val preferences: SharedPreferences =
                context.getSharedPreferences("user_info_bean_json", Context.MODE_PRIVATE)
            val storedData: String? = preferences.getString("user_info_bean_json", "")
            if (storedData != null && storedData.isNotEmpty()) {
                UserInfoCache.userBean = Gson().fromJson(storedData, UserInfoCache.UserBeanTypeToken().type)
            }
        }

        // If no user could be loaded, the default of a freshly built UserBean decides which branch
        // runs.
        val bindWechat = UserInfoCache.userBean?.bindWechat ?: UserBean().bindWechat
        if (bindWechat == 0) {
            adapter.onBindWechat()
        } else {
            adapter.presenter.sendRequest(
                pointSecret = "/point/receiveBindWechatPoint",
                activity = adapter.activity,
                onReceiveComplete = {
                    newbieTask.isComplete = -1;
                    adapter.onTaskChanged()
                }
            )
        }
    }
}
