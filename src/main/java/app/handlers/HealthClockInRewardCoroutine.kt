/*
 * Requests the clock-in reward and shows the reward dialog on the main thread, but only when the
 * code is 200; exceptions and other codes produce no feedback.
 */
package app.handlers

import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.activity.HealthClockInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 签到奖励
 */
class HealthClockInRewardCoroutine(private val hostActivity: HealthClockInActivity) {

    suspend fun run(){
        val apiResponseResult = runCatching {
            val map = HashMap<String, String>()
            getApi().getHealthClockInReward(map)
        }.getOrElse { return }
        if (apiResponseResult.code == 200) {
            // This coroutine is started on IO, while building the dialog needs the main thread.
            withContext(Dispatchers.Main){//在主线程设置数据
                //显示奖励弹框
                RewardShowCoroutine(
                    apiResponseResult,
                    hostActivity
                ).show()
            }
        }
    }
}
