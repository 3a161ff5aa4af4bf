/*
 * Requests the idiom extra-reward status through execute, sending an empty parameter map.
 */
package app.presenter.async

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

object IdiomRewardDetailCoroutine {
    suspend operator fun invoke() = execute {
        val params = hashMapOf<String, String>()
        getApi().idiomExtraRewardStatus(params)
    }
}
