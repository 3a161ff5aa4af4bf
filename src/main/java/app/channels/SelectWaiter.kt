/*
 * Adapts a cancellable continuation waiting for a ChannelResult into a Waiter, passing
 * segment-slot cancellation registration on to that continuation.
 */
package app.channels

import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment

class SelectWaiter<E>(
    val continuation: CancellableContinuationImpl<ChannelResult<E>>
) : Waiter {
    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
        continuation.invokeOnCancellation(segment, index)
    }
}
