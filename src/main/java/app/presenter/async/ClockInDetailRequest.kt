/*
 * Calls the API's checkClockIn with an empty parameter map.
 */
package app.presenter.async

import com.jallenia.base.data.net.getApi

class ClockInDetailRequest {
    suspend operator fun invoke() = getApi().checkClockIn(HashMap<String, String>())
}
