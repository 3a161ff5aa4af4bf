/*
 * Wraps the idiom-guess detail API call, with the given params, in execute and suspends until it
 * returns.
 */
package app.presenter.async

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

internal class IdiomDetailFetcher(
    private val params: HashMap<String, String>
) {
    suspend fun fetch() = execute {
        getApi().idiomGuessDetail(params)
    }
}
