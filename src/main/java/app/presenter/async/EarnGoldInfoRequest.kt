/*
 * Calls the API's getEarnGoldInfo with an empty parameter map.
 */
package app.presenter.async

import com.jallenia.base.data.net.getApi

class EarnGoldInfoRequest {
    suspend operator fun invoke() = getApi().getEarnGoldInfo(HashMap<String, String>())
}
