/*
 * A coroutine that owns a channel and closes it when it ends: with the failure cause on
 * cancellation and with null on normal completion.
 */
package app.channels

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handleCoroutineException

class ProducerCoroutine<E>(
    parentContext: CoroutineContext, channel: Channel<E>
) : ChannelCoroutine<E>(parentContext, channel), ProducerScope<E> {
    override fun onCancelled(cause: Throwable, handled: Boolean) {
        // If close returns false and the failure was not already handled, the cause goes to the
        // context's exception handler.
        if (!_channel.close(cause) && !handled) handleCoroutineException(context, cause)
    }

    override fun onCompleted(value: Unit) {
        _channel.close(null)
    }

    override val channel: ProducerCoroutine<E> get() = this
}
