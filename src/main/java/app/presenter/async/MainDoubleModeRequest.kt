/*
 * Runs the change-double-point API with an empty parameter map, wrapped by execute.
 */
package app.presenter.async

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class MainDoubleModeRequest {
    suspend fun run() = execute { ChangeDoublePointCall().run() }

    class ChangeDoublePointCall {
        suspend fun run() = getApi().changeDoublePoint(hashMapOf())
    }
}
