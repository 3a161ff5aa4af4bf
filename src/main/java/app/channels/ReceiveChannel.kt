/*
 * Receiving side of a channel: suspend or poll for elements, iterate over them, or cancel.
 */
package app.channels

import java.util.concurrent.CancellationException

public interface ReceiveChannel<out E> {
    public fun cancel(cause: CancellationException?)
    public suspend fun receive(): ChannelResult<E>
    public operator fun iterator(): ChannelIterator<E>
    /**
     * Returns an untyped result.
     */
    public fun tryReceive(): Any?
}
