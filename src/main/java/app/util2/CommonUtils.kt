/*
 * Gathers static helpers used across the app and also acts as a Gson ObjectConstructor that builds
 * insertion-ordered maps. The helpers find the class of a generic superclass argument, choose a
 * Koin instance for an Android component, test whether an okio Buffer begins like printable UTF-8
 * text, and start a suspend block as a cancellable coroutine. sharedTag is a mutable static field
 * with no logic attached.
 */
package app.util2

import android.content.ComponentCallbacks
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import okio.Buffer
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import java.io.EOFException
import java.lang.reflect.ParameterizedType
import java.util.LinkedHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

open class CommonUtils : ObjectConstructor<Any> {

    companion object {

        @JvmField
        var sharedTag: String? = null

        // Class of the first type argument of the object's generic superclass.
        @JvmStatic
        fun getGenericClass(obj: Any): Class<*> {
            // Throws ClassCastException when the superclass is not generic. For a class extending
            // Base<List<String>>, the rawType step yields List.
            var type =
                (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            if (type is ParameterizedType) {
                type = type.rawType
            }
            return type as Class<*>
        }

        @JvmStatic
        fun getKoin(callbacks: ComponentCallbacks): Koin {
            // Components that implement KoinComponent use their own Koin, and other components
            // fall back to the global context, which must already be started.
            return if (callbacks is KoinComponent) {
                callbacks.getKoin()
            } else GlobalContext.get()
        }

        // Looks at up to 16 code points of the first 64 bytes for control characters.
        @JvmStatic
        fun isPrintableUtf8(buffer: Buffer): Boolean {
            return try {
                // Copying into a separate buffer leaves the caller's buffer unread. A 10-byte body
                // copies 10 bytes, while a longer body copies only its first 64.
                val prefix = Buffer()
                val byteCount =
                    if (buffer.size < 64) buffer.size else 64.toLong()
                buffer.copyTo(prefix, 0, byteCount)
                // The loop ends early when the copy is exhausted, so short or empty bodies count
                // as printable.
                for (i in 0..15) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // Tabs, newlines and other whitespace control characters are allowed, but any
                    // other control character, such as NUL, makes the result false.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                true
            } catch (e: EOFException) {
                // An EOFException comes from a body that ends part-way through a multi-byte
                // character.
                false // Truncated UTF-8 sequence.
            }
        }

        // Starts the block as a cancellable coroutine; a failure while starting is
        // passed to the completion and rethrown.
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun <R, T> startCoroutineSafely(
            block: suspend R.() -> T,
            receiver: R,
            completion: Continuation<T>
        ) {
            try {
                block.createCoroutineUnintercepted(receiver, completion).intercepted()
                    .resumeCancellableWith(Result.success(Unit), null)
            } catch (e: Throwable) {
                completion.resumeWith(Result.failure(e))
                throw e
            }
        }
    }

    /**
     * Returns a new LinkedHashMap on each call, so Gson fills a map that keeps the key order of
     * its input.
     */
    override fun construct(): Map<Any, Any> {
        return LinkedHashMap()
    }
}
