/*
 * Base for continuations whose context is always EmptyCoroutineContext; it rejects a completion
 * that has any other context.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// 受限挂起的延续，上下文固定为 EmptyCoroutineContext
abstract class RestrictedContinuation(
    completion: Continuation<Any?>?
) : BaseContinuationImpl(completion) {
    init {
        // A null completion passes; otherwise construction throws IllegalArgumentException unless
        // the context is that exact instance.
        require(completion == null || completion.context === EmptyCoroutineContext) {
            "Coroutines with restricted suspension must have EmptyCoroutineContext"
        }
    }
    override val context: CoroutineContext get() = EmptyCoroutineContext
}
