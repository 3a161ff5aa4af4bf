/*
 * Turns a callback's exception into a return value, attaching an earlier cause as suppressed.
 */
package g4

/**
 * Runs a callback on one element and hands back what it threw, so the caller can report it to
 * the coroutine's exception handler; null when it ran through.
 */
object CallbackUtils {
    fun callCatching(callback: (Any?) -> Unit, element: Any?, cause: Throwable?): Throwable? {
        return try {
            callback(element)
            null
        } catch (e: Throwable) {
            // Keeps the earlier failure visible in the stack trace of the new one.
            if (cause != null) e.addSuppressed(cause)
            e
        }
    }
}
