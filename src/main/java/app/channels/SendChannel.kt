/*
 * Sending side of a channel, with plain and suspending sends, close, and close handlers.
 */
package app.channels

/** 发送通道 */
interface SendChannel<in E> {
    fun send(element: E): Any?
    suspend fun sendSuspend(element: E)
    fun invokeOnClose(handler: (cause: Throwable?) -> Unit)
    fun close(cause: Throwable?): Boolean
    fun isClosedForSend(): Boolean
}
