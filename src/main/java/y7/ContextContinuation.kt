/*
 * Differs from delegate only in context; results pass through resumeWith unchanged.
 */
package y7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** Resumes delegate, but runs the block it wraps in context. */
class ContextContinuation<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> {
    override fun resumeWith(result: Result<T>) = delegate.resumeWith(result)
}
