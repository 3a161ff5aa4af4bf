/*
 * Fetches turntable data from the server with an empty integer parameter map, with execute
 * wrapping the response in a Result.
 */
package app.presenter.async

import com.jallenia.base.data.bean.LuckBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.HashMap

class TurntableFetcher {
    suspend fun getTurntableData(): Result<LuckBean> {
        return execute {
            val params = HashMap<String, Int>()
            api.turntableInfo(params)
        }
    }
}
