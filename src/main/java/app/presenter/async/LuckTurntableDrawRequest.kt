/*
 * Runs the turntable draw API with an empty parameter map, wrapped by execute.
 */
package app.presenter.async

import com.jallenia.base.data.net.execute
import com.jallenia.base.data.net.getApi

class LuckTurntableDrawRequest {
    suspend fun run() = execute { TurntableDrawApiCall().run() }
    class TurntableDrawApiCall {
        suspend fun run() = getApi().turntableDraw(hashMapOf())
    }
}
