/*
 * Asks the server to send a verification code. invoke puts the mobile number into a one-entry map
 * under the key "mobile", and execute runs the nested request and converts its ApiResponse to a
 * Result.
 */
package app.presenter.async

import com.jallenia.base.data.net.ApiResponse
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

internal class SendMobileCodeAction(private val mobile: String) : suspend () -> Result<Any> {
    override suspend fun invoke(): Result<Any> {
        return execute(SendMobileCodeRequest(HashMap<String, String>().apply {
            this["mobile"] = mobile
        }))
    }

    internal class SendMobileCodeRequest(private val map: HashMap<String, String>) :
        suspend () -> ApiResponse<Any> {
        override suspend fun invoke(): ApiResponse<Any> {
            return getApi().sendMobileCode(map)
        }

    }
}
