package z7

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** Installs a thread-context element of a coroutine on the current thread, and takes it off again. */
object ThreadContexts {
    @Suppress("UNCHECKED_CAST")
    fun update(context: CoroutineContext, countOrElement: Any?): Any? =
        (countOrElement as? ThreadContextElement<Any?>)?.updateThreadContext(context)

    @Suppress("UNCHECKED_CAST")
    fun restore(context: CoroutineContext, countOrElement: Any?, oldValue: Any?) {
        (countOrElement as? ThreadContextElement<Any?>)?.restoreThreadContext(context, oldValue)
    }
}
