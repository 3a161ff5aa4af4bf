package app.cache.tee

import java.io.IOException
import okio.Sink

/**
 * TeeSource calls abort() on a read failure or an early close.
 */
interface Editor {
    /** Returns the sink that receives the body. */
    @Throws(IOException::class)
    fun body(): Sink

    /** Abandons this edit. */
    fun abort()
}
