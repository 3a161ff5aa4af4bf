/*
 * Builds a slide-in animator for a view and gathers stateless helpers for flows, progressions,
 * segments and URIs in a companion object. Most flow helpers delegate directly to
 * kotlinx.coroutines operators. collectSafely separates failures thrown by the collector from
 * failures of the upstream flow. The only mutable companion field is reflectMethod.
 */
package app.core

import android.animation.Animator
import android.animation.ObjectAnimator
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.animation.AnimatorProvider
import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.internal.FusibleFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.internal.CLOSED
import kotlinx.coroutines.internal.Segment

class StepListener : AnimatorProvider {
    override fun createSlideAnimators(targetView: View): Array<Animator> {
        // measuredHeight is read when this is called, so an unmeasured view starts at 0 and shows
        // no motion.
        val headerAnim = ObjectAnimator.ofFloat(targetView, "translationY",
            targetView.measuredHeight.toFloat(), 0f)
        headerAnim.duration = 400L
        headerAnim.interpolator = DecelerateInterpolator(1.3f)
        return arrayOf(headerAnim)
    }
    companion object{
        @JvmField
        var reflectMethod: Method? = null

        fun <T> wrapSharedFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

        @OptIn(InternalCoroutinesApi::class)
        fun <T> bufferFlow(flow: FusibleFlow<T>, capacity: Int): Flow<T> {
            // E.g. capacity 64 fuses with 64 and SUSPEND, while Channel.CONFLATED becomes capacity
            // 0 with DROP_OLDEST, keeping only the newest value.
            val (newCapacity, bufferOverflow) = when(capacity) {
                Channel.CONFLATED -> Pair(0, BufferOverflow.DROP_OLDEST)
                else -> {
                    // Any other negative value except Channel.BUFFERED is rejected with
                    // IllegalArgumentException.
                    require(capacity >= 0 || capacity == Channel.BUFFERED) {"Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity" }
                    capacity to BufferOverflow.SUSPEND
                }
            }
            return flow.fuse(capacity = newCapacity, onBufferOverflow = bufferOverflow)
        }

        /** Collects [flow] into [collector]; an upstream failure is returned instead of thrown, null on success. */
        suspend fun <T> collectSafely(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
            // Records what the collector threw, so the outer catch can tell a downstream failure
            // from an upstream one.
            var fromDownstream: Throwable? = null
            try {
                flow.collect { value ->
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        fromDownstream = e
                        throw e
                    }
                }
            } catch (e: Throwable) {
                val downstream = fromDownstream
                // The collector's own exception passed through unchanged, so it is rethrown
                // instead of returned.
                if (downstream != null && downstream == e) throw e
                val job = coroutineContext[Job]
                // Cancellation of the current job is rethrown so that it propagates.
                if (job != null && job.isCancelled && job.getCancellationException() == e) throw e
                // With no downstream failure, e came from upstream and is handed back to the
                // caller.
                if (downstream == null) return e
                // When both sides failed, a cancellation is attached to the downstream error;
                // otherwise the downstream error is attached to e and e is thrown.
                if (e is CancellationException) {
                    downstream.addSuppressed(e)
                    throw downstream
                }
                e.addSuppressed(downstream)
                throw e
            }
            return null
        }

        suspend fun <T> collectWith(flow: Flow<T>, action: suspend (T) -> Unit) {
            // A new value cancels the action still running for the previous one.
            flow.collectLatest(action)
        }

        fun <T> asSafeFlow(flow: Flow<T>): Flow<T> {
            // A StateFlow already skips equal consecutive values; any other flow gets
            // distinctUntilChanged.
            if (flow is StateFlow<*>) return flow
            return flow.distinctUntilChanged()
        }

        suspend fun <T> StateFlow<T>.findFirstMatching(predicate: suspend (T) -> Boolean): T {
            return first(predicate)
        }

        fun <T> flowOnContext(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

        /** Returns the last element reached when stepping from [first] towards [last] by [step]. */
        fun coerceInStep(first: Int, last: Int, step: Int): Int {
            // Remainders are normalized into 0 until step because % keeps a negative dividend's
            // sign. E.g. first 0, last 10, step 3 gives lastMod 1, firstMod 0 and deltaV 1, so 9,
            // the last of 0, 3, 6, 9. If last is not beyond first in the step direction, last is
            // returned unchanged.
            return when {
                step > 0 -> {
                    if (first >= last) return last
                    val lastMod = (last % step).let { if (it < 0) it + step else it }
                    val firstMod = (first % step).let { if (it < 0) it + step else it }
                    val deltaV = ((lastMod - firstMod) % step).let { if (it < 0) it + step else it }
                    last - deltaV
                }
                step < 0 -> {
                    if (first <= last) return last
                    val d: Int = -step
                    val firstMod = (first % d).let { if (it < 0) it + d else it }
                    val lastMod = (last % d).let { if (it < 0) it + d else it }
                    val deltaV = ((firstMod - lastMod) % d).let { if (it < 0) it + d else it }
                    last + deltaV
                }
                else -> throw IllegalArgumentException("Step is zero.")
            }
        }

        internal fun toSegment(value: Any?): Segment<*> {
            // CLOSED is rejected before the cast; any other non-Segment value fails the cast with
            // ClassCastException.
            if (value === CLOSED) throw IllegalStateException("Does not contain segment")
            return value as Segment<*>
        }

        internal fun isPlaceholderSegment(value: Any?): Boolean = value === CLOSED
        /**
         * A null Uri gives false; otherwise both the content scheme and the MediaStore authority
         * must match.
         */
        fun Uri?.isMediaStoreUri() = this?.let { "content" == it.scheme && MediaStore.AUTHORITY == it.authority }?:false

        fun <T> launchSharedIn(flow: MutableStateFlow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> {
            // The result holds initialValue until sharing starts in scope as started allows.
            return flow.stateIn(scope, started, initialValue)
        }
    }
}
