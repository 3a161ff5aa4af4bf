/*
 * Calls api.getEarnGoldInfo with an empty parameter map inside execute and returns the outcome.
 */
package app.presenter.async

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.HashMap

suspend fun startSignCoroutine2() = run {
    execute {
        val params = HashMap<String, String>()
        api.getEarnGoldInfo(params)
    }
}
