package app.ads.coroutine

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import logging.Logger
import u7.g0_2
import u7.k0_2
import u7.k1
import u7.l1_2
import u7.u1_2
import u7.u_2
import u7.z1_2
import z7.t_2
import z7.x_2

/**
 * Starts at once with the default start mode in the scope's context merged with the given one.
 */
fun startAsync(scope:CoroutineScope,context: CoroutineContext, block:suspend CoroutineScope.() -> Any):g0_2<Any> {
    val start = CoroutineStart.DEFAULT
    val newContext = u_2.b(scope,context)
    return g0_2<Any>(newContext, true).apply { g0(start,this,block) }
}

inline fun Any.toDebugString():String {
    return "${w9.a_2.a(this::class)}@${hashCode()}"
}
fun Any.toKClass():s9.c{
    return s9.c(this::class)
}


fun startCoroutine(scope:CoroutineScope,context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,block:suspend CoroutineScope.() -> Unit):u1_2 {
    val newContext = u_2.b(scope,context)
    // Lazy start needs the lazy coroutine type so the block waits until it is started; every other
    // mode uses the eager type.
    return when(start){
        CoroutineStart.LAZY -> l1_2(newContext,block)
        else -> u1_2(newContext,true)
    }.apply {
        g0(start,this,block)
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    return suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldContext = uCont.context
        // contexts with copyable elements are merged, others are simply added
        val newContext = if (!context.fold(false, u7.v_2.b)) oldContext.plus(context) else u_2.a(oldContext, context, false)
        // check for cancellation of the new context
        com.google.gson.internal.a_2.e(newContext)
        // same context: run the block in place
        if (newContext === oldContext) {
            val coroutine = t_2<T>(uCont, newContext)
            return@suspendCoroutineUninterceptedOrReturn a8.b_2.f(coroutine, coroutine, block)
        }
        // other dispatcher: start dispatched and suspend unless it already resumed
        if (newContext[ContinuationInterceptor] != oldContext[ContinuationInterceptor]) {
            val coroutine = k0_2<T>(uCont, newContext)
            a8.a_2.e(block, coroutine, coroutine)
            val decision = k0_2.e
            // Tries to move the decision from 0 to 1 and loops while another thread races it.
            do {
                val current = decision.get(coroutine)
                if (current != 0) {
                    // State 2 means the block already finished, so its result is returned without
                    // suspending.
                    if (current != 2) throw IllegalStateException("Already suspended")
                    val result = k1.a(coroutine.P())
                    // A failed result is rethrown to the caller rather than returned as a value.
                    if (result is u7.p_2) throw result.a
                    return@suspendCoroutineUninterceptedOrReturn result
                }
            } while (!decision.compareAndSet(coroutine, 0, 1))
            return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
        }
        // same dispatcher: run undispatched within the new thread context
        val coroutine = z1_2<T>(uCont, newContext)
        val undispatchedContext = coroutine.c
        val oldValue = x_2.c(undispatchedContext, null)
        try {
            a8.b_2.f(coroutine, coroutine, block)
        } finally {
            // The thread context is restored even when the block throws.
            x_2.a(undispatchedContext, oldValue)
        }
    }
}

/**
 * Returns the cached value as is, so it may be empty when nothing has been stored.
 */
fun readOaid(): String {
    val oaid = AdLocalCache.oaid
    Logger.log( "CJAdSdk.Init", "BDConvert 读取oaid $oaid")
    return oaid
}
