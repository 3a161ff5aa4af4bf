/*
 * Requests the withdrawal query result and passes success flag, message and data to
 * WithdrawQueryCallback; a thrown exception shows a toast instead.
 */
package app.withdraw

import app.handlers.WithdrawQueryCallback
import toast.ToastUtils2
import com.jallenia.base.data.net.getApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WithdrawQueryFetcher {
    suspend fun withdrawQueryResult(callback: WithdrawQueryCallback) {

        runCatching {
            val postMap = hashMapOf<String, String>()

            getApi().withdrawQueryResult(postMap)
        }.onSuccess { res ->
            if (res.code == 200) {
                // This callback runs on the caller's dispatcher; the non-200 branches switch to
                // Main first.
                callback(true, "", res.data)
            } else {
                // A null or empty server message gets a fixed fallback text; data is null in both
                // failure callbacks.
                if (res.msg.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) {
                        callback(false, "请求错误，未知异常", null)
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        callback(false, res.msg, null)
                    }

                }
            }

        }.onFailure {
            withContext(Dispatchers.Main) {
                ToastUtils2.showToast("请求错误，请检查网络")
            }
        }
    }
}
