/*
 * Sends the mobile number and verification code as a string map to phoneLogin through execute, and
 * returns the typed user result.
 */
package app.presenter.async

import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

suspend fun phoneLoginCoroutine(mobile: String, verifyCode: String): Result<UserBean> {
    val map = HashMap<String, String>()
    map["mobile"] = mobile
    map["verifyCode"] = verifyCode
    return execute {
        api.phoneLogin(map)
    }
}
