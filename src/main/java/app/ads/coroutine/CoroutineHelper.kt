package app.ads.coroutine

import com.ralterix.android.ad.repository.localcache.AdLocalCache
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.logging3.Logger

object CoroutineHelper {

    /**
     * Starts at once with the default start mode in the scope's context merged with the given one.
     */
    fun <T> startAsync(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> T): Deferred<T> {
        return scope.async(context, CoroutineStart.DEFAULT, block)
    }

    /**
     * Lazy start makes the block wait until the job is started; every other mode starts it as
     * given.
     */
    fun startCoroutine(
        scope: CoroutineScope, context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT, block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(context, start, block)
    }

    /**
     * Runs the block in the caller's context merged with the given one, and returns its result.
     */
    suspend fun <T> withContext(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): T {
        return kotlinx.coroutines.withContext(context, block)
    }
}

inline fun Any.toDebugString(): String {
    return "${this::class.java.name}@${hashCode()}"
}

fun Any.toKClass(): KClass<out Any> {
    return this::class
}

/**
 * Returns the cached value as is, so it may be empty when nothing has been stored.
 */
fun readOaid(): String {
    val oaid = AdLocalCache.oaid
    Logger.log("CJAdSdk.Init", "BDConvert 读取oaid $oaid")
    return oaid
}
