/*
 * Fetches clock-in info with an empty parameter map. On code 200 it binds the data on the main
 * thread, then starts the reward request in the caller's scope. Any other code shows the response
 * message as a toast.
 */
package app.handlers

import com.jallenia.base.data.net.getApi
import com.jallenia.walke.ui.activity.HealthClockInActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 打卡初始化
 */
class HealthClockInInitCoroutine(private val hostActivity: HealthClockInActivity) {
    suspend fun run(scope: CoroutineScope){
        val apiResponseResult = runCatching {
            val map = HashMap<String, String>()
            getApi().getHealthClockInInfo(map)
        }.getOrElse { return }  //取到打卡信息
        if (apiResponseResult.code == 200) {
            withContext(Dispatchers.Main){//在主线程设置数据
                //设置数据
                HealthClockInBindCoroutine(
                    apiResponseResult,
                    hostActivity
                ).run()
            }
            //领取打卡奖励
            scope.launch(Dispatchers.IO) { HealthClockInRewardCoroutine(hostActivity).run() }
        } else {
            hostActivity.showToast(apiResponseResult.msg)
        }

    }
}
