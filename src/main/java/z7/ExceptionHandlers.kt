/*
 * Loads the handlers once, on first access, through ServiceLoader with the class loader of
 * CoroutineExceptionHandler.
 */
package z7

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.ServiceLoader

/** The coroutine exception handlers registered as services. */
object ExceptionHandlers {
    val handlers: List<CoroutineExceptionHandler> by lazy {
        ServiceLoader.load(CoroutineExceptionHandler::class.java, CoroutineExceptionHandler::class.java.classLoader).toList()
    }
}
