/*
 * Runs the barrier request with an empty parameter map through execute and returns its outcome
 * untyped.
 */
package app.presenter.async

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

suspend fun barrierReceiveCoroutine(): Any? {
    return execute {
        api.barrier(HashMap())
    }
}
