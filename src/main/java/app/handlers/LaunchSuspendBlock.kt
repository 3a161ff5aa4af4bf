/*
 * Runs a suspending block on Dispatchers.IO, then hands its result or thrown error to the matching
 * callback in the caller's context.
 */
package app.handlers

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchSuspendBlock(
    block: suspend () -> Any?,
    onSuccess: suspend (Any?) -> Unit,
    onFailure: suspend (Throwable) -> Unit
) {
    // runCatching also catches CancellationException, so cancellation reaches onFailure.
    val result = runCatching {
        withContext(Dispatchers.IO) {
            block()
        }
    }
    result
        .onSuccess {
            onSuccess(it)
        }.onFailure {
            Log.getStackTraceString(it)
            onFailure(it)
        }
}
