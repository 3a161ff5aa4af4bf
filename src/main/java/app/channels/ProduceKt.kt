/*
 * Suspends a producer until its channel closes, then runs a cleanup block.
 */
package app.channels

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/** 挂起直到通道关闭，之后执行 [block] */
public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Only the producer's own coroutine may call this, because its Job must be this scope.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // This runs in finally, so cleanup also happens when the wait is cancelled.
        block()
    }
}
