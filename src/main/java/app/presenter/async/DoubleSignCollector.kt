/*
 * Sends the double-sign secret from an earlier earn-gold result to the double-sign reward
 * endpoint, and can be passed wherever a suspend lambda returning that Result is expected.
 */
package app.presenter.async

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

class DoubleSignCollector(private val result: Result<EarnGoldBean>) : suspend () -> Result<GetGoldBean> {
    override suspend fun invoke(): Result<GetGoldBean> {
        val params = HashMap<String, String>()
        // The cast accepts only Result.Success; any other result throws ClassCastException before
        // a request is made.
        params["doublePointSecret"] = (result as Result.Success).data.doubleSignedSecret
        return execute { api.receiveDoubleSignPoint(params) }
    }
}
