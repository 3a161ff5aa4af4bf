/*
 * Suspends while sending a start request with an empty parameter map through the execute wrapper.
 */
package app.presenter.async

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

class GuaguaStartContinuation() {
    suspend operator fun invoke() = execute {
        api.startGuaGua(hashMapOf())
    }
    }
