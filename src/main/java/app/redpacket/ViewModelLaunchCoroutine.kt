package app.redpacket

import android.util.Log
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Only failures of block are routed to onError. Throwables from onSuccess propagate, and
 * cancellation of block also lands in onError.
 */
internal suspend fun BaseViewModel<*>.launchCoroutine(
    block: suspend () -> Any?,
    onSuccess: suspend (Any?) -> Unit,
    onError: suspend (Throwable) -> Unit,
) {
    // Runs the block on the IO dispatcher and hands the outcome to the matching callback.
    runCatching { withContext(Dispatchers.IO) { block() } }
        .onSuccess { onSuccess(it) }
        .onFailure { error ->
            Log.getStackTraceString(error)
            onError(error)
        }
}
