/*
 * Posts params to the fixed startSportPoint path through execute and returns the outcome untyped.
 */
package app.presenter.async

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

suspend fun sportTaskCoroutine(params: HashMap<String, String>): Any? {
    return execute {
        api.startSport("/point/startSportPoint", params)
    }
}
