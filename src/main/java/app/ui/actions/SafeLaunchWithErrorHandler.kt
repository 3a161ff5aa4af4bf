package app.ui.actions

import android.util.Log
import app.ads.coroutine.CoroutineHelper
import kotlinx.coroutines.Dispatchers

class SafeLaunchWithErrorHandler(
    private val block: suspend () -> Any,
    private val onSuccess: suspend (Any) -> Unit,
    private val onError: suspend (Throwable) -> Unit
) {
    // Runs the block on the IO dispatcher and hands the outcome to the matching callback.
    suspend fun execute() {
        // runCatching also catches exceptions thrown by onSuccess? No: only block failures reach
        // onError, since onSuccess runs outside the catch.
        runCatching {
            CoroutineHelper.withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess { onSuccess(it) }.onFailure {
            // The stack trace string is built but not written anywhere, so nothing reaches logcat.
            Log.getStackTraceString(it)
            onError(it)
        }
    }
}
