/*
 * Fetches earn-gold info through execute, sending an empty parameter map.
 */
package app.presenter.async

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

internal class LuckSignFetcher {
    suspend fun fetch() = execute {
        getApi().getEarnGoldInfo(hashMapOf())
    }
}
