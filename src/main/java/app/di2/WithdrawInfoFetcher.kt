/*
 * Asks the server for the withdrawal method and a test countdown, sending the device's oaid, model
 * and start time, and calls the callback at most once on the main dispatcher. fetch must run
 * inside a coroutine. Each failure path passes 3 and 0 as the last two values.
 */
package app.di2

import com.jallenia.base.data.net.getApi
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.dialog.AppConfig2

/**
 * The callback receives the success flag, a message (empty on success), the withdraw method and
 * the test countdown.
 */
class WithdrawInfoFetcher(private val callback: (Boolean, String, Int, Int) -> Unit) {

    suspend fun fetch() {
        // Building the params and making the call both sit inside runCatching, so a thrown
        // exception becomes a failure result that is handled below.
        val resultAllInfo = runCatching {
            val params = HashMap<String, String>()
            params["oaid"] = AdLocalCache.oaid
            params["model"] = AppConfig2.deviceModel
            // The params map holds only strings, so the start time is converted with toString.
            params["deviceStartTime"] = AdLocalCache.deviceStartTime.toString()
            getApi().getWithdrawMethod(params)
        }

        resultAllInfo.getOrNull()?.let {
            when (it.code) {
                200 -> {
                    withContext(Dispatchers.Main) {
                        callback(
                            true,
                            "",
                            it.data.withdrawMethod,
                            it.data.testWithdrawCountdown
                        )
                    }
                }

                else -> {
                    // The server's message is passed on when present; an empty one is replaced by
                    // a fixed fallback text.
                    if (it.msg.isNotEmpty()) {
                        withContext(Dispatchers.Main) {
                            callback(
                                false,
                                it.msg,
                                3,
                                0
                            )
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            callback(
                                false,
                                "请求服务器发生了未知错误",
                                3,
                                0
                            )
                        }
                    }
                }
            }
        }

        // A success and a failure never happen together, so this block and the one above cannot
        // both call the callback.
        if (resultAllInfo.isFailure) {
            withContext(Dispatchers.Main) {
                callback(
                    false,
                    "请求超时，请检查网络",
                    3,
                    0
                )
            }
        }
    }
}
