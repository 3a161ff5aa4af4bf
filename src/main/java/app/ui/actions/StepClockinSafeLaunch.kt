package app.ui.actions

import android.util.Log
import app.ads.coroutine.CoroutineHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class StepClockinSafeLaunch<T>(
    private val block: suspend () -> T,
    private val onSuccess: suspend (T) -> Unit,
    private val onError: suspend (Throwable) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /** Runs as the body of a coroutine started in the caller's scope. */
    override suspend fun invoke(scope: CoroutineScope) = execute()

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
