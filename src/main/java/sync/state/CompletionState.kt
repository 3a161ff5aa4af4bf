/*
 * Keeps one node's state in a volatile field, changed only by compare-and-set retries through
 * stateUpdater. enqueue stores values in a list, and cancel moves any state except COMPLETED to
 * CANCELLED.
 */
package sync.state

import concurrent.Node
import concurrent.Removed
import concurrent.SegmentCallback
import segments.Segment
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class CompletionState<R> : Node(), Selector<R>, SegmentCallback {

    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            CompletionState::class.java, Any::class.java, "state"
        )
    }

    @Volatile
    private var state: Any? = null

    override fun tryAcquire(result: R, state: Any?): Boolean = this.enqueue(result) == 0

    /**
     * Returns 1 once the value is stored, 2 if cancelled, and 3 if completed or holding a Waiter;
     * a Removed state is re-read until it changes. Example: REG becomes [a], and a second call
     * makes [a, b].
     */
    fun enqueue(state: Any?): Int {
        while (true) {
            val s = stateUpdater.get(this)
            if (s is Removed) continue
            if (s == States.COMPLETED || s is CompletionState<*>.Waiter) return 3
            if (s == States.CANCELLED) return 2
            if (s == States.REG) {
                val update = listOf(state)
                if (stateUpdater.compareAndSet(this, s, update)) return 1
            } else if (s is List<*>) {
                // consider appending
                val update = s + state
                // Each append builds a new list, so a failed swap simply retries on the fresh
                // state.
                if (stateUpdater.compareAndSet(this, s, update)) return 1
            } else error("Unexpected state: $s")
        }
    }

    /**
     * Replaces any non-completed state, a pending list included, with CANCELLED.
     */
    override fun cancel(cause: Throwable?) {
        while (true) {
            val s = stateUpdater.get(this)
            if (s === States.COMPLETED) return
            val update = States.CANCELLED
            if (stateUpdater.compareAndSet(this, s, update)) return
        }
    }

    override fun invoke(cause: Throwable?) = cancel(cause)

    override fun onSegment(segment: Segment<*>, index: Int) {}

    inner class Waiter
}
