/*
 * Sends the double-sign claim: it takes the secret from an earlier successful earn result and
 * posts it to the receiveDoubleSignPoint API, with execute wrapping the call into a Result.
 */
package app.presenter.async

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class EarnDoubleSignRequest(val result: Result<EarnGoldBean>) {
    suspend fun run(): Result<GetGoldBean> {
        val hashMap = HashMap<String, String>()
        // The cast throws unless the constructor got a Result.Success, so build this only after a
        // successful earn call.
        hashMap["doublePointSecret"] = (result as Result.Success).data.doubleSignedSecret
        return execute { DoubleSignPointRequest(hashMap).run() }
    }

    class DoubleSignPointRequest(private val map: HashMap<String, String>) {
        suspend fun run() = getApi().receiveDoubleSignPoint(map)
    }
}
