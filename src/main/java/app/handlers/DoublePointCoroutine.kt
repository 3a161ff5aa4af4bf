/*
 * Sends the secret in a one-entry map to receiveDoublePoint, then switches to the main thread to
 * update the cached user and show the reward dialog, or to toast the server's message.
 */
package app.handlers

import app.dialog.AppContextHolder
import app.dialog.DialogHelper
import cache.UserInfoCache
import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.activity.HealthClockInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 领取翻倍奖励: claims the doubled health clock-in reward with the secret the first reward handed
 * out, saves the new balance and shows what was added.
 */
class DoublePointCoroutine(
    private val doublePointSecret: String,
    private val activity: HealthClockInActivity
) {

    /**
     * A thrown request failure ends here silently; a non-200 reply shows its message.
     */
    suspend fun run() {
        // runCatching covers both building the map and the network call; any throwable,
        // cancellation included, makes run return without touching the UI.
        val response = runCatching {
            val map = HashMap<String, String>()
            map["doublePointSecret"] = doublePointSecret
            getApi().receiveDoublePoint(map)
        }.getOrElse { return }
        // The UI work goes to the main dispatcher because it changes the activity and opens a
        // dialog, whatever thread the request finished on.
        withContext(Dispatchers.Main) {
            if (response.code == 200) {
                val data = response.data
                // Reads the cached user, or an empty one if none is saved, and overwrites point
                // and money with the server's figures. It saves the user before the dialog opens,
                // so later reads already see the new balance.
                val user = UserInfoCache.getUserInfo(AppContextHolder.getContext())
                user.point = data.point
                user.money = data.money
                UserInfoCache.saveUserInfo(AppContextHolder.getContext(), user)
                // receivePoint, point and money come straight from the reply; false is passed
                // through unchanged.
                DialogHelper.showRewardDialog(activity, false, data.receivePoint, data.point, data.money)
            } else {
                activity.showToast(response.msg)
            }
        }
    }
}
