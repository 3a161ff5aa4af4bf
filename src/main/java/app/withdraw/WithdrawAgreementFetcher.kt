/*
 * Fetches the withdrawal agreement URL and calls back true with the URL on code 200, otherwise
 * false with an empty string.
 */
package app.withdraw

import com.jallenia.base.data.net.getApi

object WithdrawAgreementFetcher {
    suspend fun getWithdrawAgreementUrl(callback: (Boolean, String) -> Unit) {
        runCatching {
            getApi().withdrawAgreement(hashMapOf())
        }.onSuccess {
            if (it.code == 200) {
                callback(true, it.data.url)
            } else {
                callback(false, "")
            }
        }.onFailure {
            callback(false, "")
        }
    }
}
