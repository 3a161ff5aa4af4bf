package app.ui.actions

import android.util.Log
import app.ads.coroutine.CoroutineHelper
import kotlinx.coroutines.Dispatchers

class StepClockinSafeLaunch(
    private val block: suspend () -> Any,
    private val onSuccess: suspend (Any) -> Unit,
    private val onError: suspend (Throwable) -> Unit
) {
    // Runs the block on the IO dispatcher and hands the outcome to the matching callback.
    suspend fun execute() {
        // Only failures from block, including IO-context errors, reach onError; exceptions thrown
        // inside onSuccess propagate to the caller.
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
