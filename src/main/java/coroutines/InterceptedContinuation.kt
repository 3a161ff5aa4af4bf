/*
 * Lets the context's ContinuationInterceptor wrap this continuation once. intercepted() builds the
 * wrapper and caches it, and releaseIntercepted() hands the wrapper back to the interceptor and
 * leaves CompletedContinuation in the cache.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * 可被上下文中的 [ContinuationInterceptor] 拦截的延续。
 * 拦截得到的实例通过 [intercepted] 获取并被缓存，可通过 [releaseIntercepted] 释放。
 */
abstract class InterceptedContinuation(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?,
) : BaseContinuationImpl(completion) {
    // 未指定上下文时沿用 completion 的上下文
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    /**
     * Throws if no context was stored, for example when the one-argument constructor gets a null
     * completion.
     */
    override val context: CoroutineContext
        get() = _context!!

    // 缓存一个中断协程
    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * With no interceptor in the context, the continuation itself is cached and returned.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also {
                    intercepted = it
                }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a wrapper made by the interceptor is released; a cached self is not.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
