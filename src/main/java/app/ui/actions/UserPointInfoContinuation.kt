/*
 * Refreshes the cached user's point and money. It calls pointInfo with an empty map inside
 * runCatching, and on a code of 200 it copies both values into the UserInfoCache bean and saves
 * it. A thrown failure or any other code leaves the cache unchanged.
 */
package app.ui.actions

import cache.UserInfoCache
import app.dialog.AppContextHolder
import com.jallenia.base.data.bean.PointInfo
import com.jallenia.base.data.net.getApi

class UserPointInfoContinuation{

    suspend fun invoke() {
        val result = runCatching {
            getApi().pointInfo(HashMap<String, Int>())
        }

        if (result.isSuccess) {
            // The !! relies on isSuccess having been checked above.
            result.getOrNull()!!.let {
                if (it.code == 200) {

                    val pointInfo = it.data as PointInfo
                    //更新用户缓存的信息
                    val userBean = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                    userBean.point = pointInfo.point
                    userBean.money = pointInfo.money
                    UserInfoCache.saveUserInfo(AppContextHolder.getContext(), userBean)

                }
            }
        }
    }

}
