/*
 * Producer scope: a CoroutineScope that is also a send channel, exposing its producer coroutine.
 */
package app.channels

import kotlinx.coroutines.CoroutineScope

/** 协程作用域 */
public interface ProducerScope<E> : CoroutineScope, SendChannel<E> {
    public val channel: ProducerCoroutine<E>
}
