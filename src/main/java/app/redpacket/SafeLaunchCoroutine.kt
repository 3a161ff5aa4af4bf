package app.redpacket

import android.util.Log
import com.jallenia.base.base.BaseTaskChainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every throwable from block, including cancellation, reaches only onError. An exception thrown
 * inside onSuccess is not caught and propagates to the caller.
 */
internal suspend fun BaseTaskChainFragment<*, *>.safeLaunchCoroutine(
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
