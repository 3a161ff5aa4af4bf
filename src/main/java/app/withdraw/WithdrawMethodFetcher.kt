/*
 * Requests the withdrawal method with an empty parameter map and reports success flag, message and
 * a third value through WithdrawResultCallback.
 */
package app.withdraw

import app.handlers.WithdrawResultCallback
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WithdrawMethodFetcher {
    suspend fun withdrawMethod(callback: WithdrawResultCallback) {
        runCatching {
            val postMap = hashMapOf<String, String>()

            getApi().getWithdrawMethod(postMap)
        }.onSuccess { res ->
            if (res.code == 200) {
                // Success is reported on the caller's dispatcher, while every failure path
                // switches to Main first.
                callback(true, "", res.data.withdrawMethod)
            } else {
                // A null or empty server message gets a fixed fallback text; 3 goes as the third
                // argument.
                if (res.msg.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        callback(false, "请求错误，未知异常", 3)
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        callback(false, res.msg, 3)
                    }

                }
            }
        }.onFailure {
            withContext(Dispatchers.Main) {
                callback(false, "请求错误，请检查网络", 3)
            }
        }
    }
}
