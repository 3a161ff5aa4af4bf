/*
 * Its message is the context's text, and fillInStackTrace returns this, so no stack is captured.
 */
package z7

import kotlin.coroutines.CoroutineContext

/** Attached to an unhandled coroutine exception to name the context it came from. */
class DiagnosticException(context: CoroutineContext) : RuntimeException(context.toString()) {
    override fun fillInStackTrace(): Throwable = this
}
