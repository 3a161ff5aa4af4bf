/*
 * Calls the API's getGuaGuaInfo with an empty parameter map.
 */
package app.presenter.async

import com.jallenia.base.data.net.getApi

class GuaguaInfoRequest {
    suspend operator fun invoke() = getApi().getGuaGuaInfo(HashMap<String, String>())
}
