/*
 * Reads from an upstream source and copies each chunk into a cache sink, so the caller and the
 * cache get the same bytes. Reaching the end of the stream closes the cache sink. A read failure
 * aborts the editor, and so does a close that comes early when discardRemaining returns false. The
 * closed flag lets only the first of these outcomes act.
 */
package app.cache.tee

import app.internal.discardRemaining
import java.util.concurrent.TimeUnit
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import okio.Timeout

class TeeSource(
    private val source: BufferedSource,
    private val editor: Editor,
    private val cacheSink: BufferedSink
) : Source {
    private var closed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead: Long
        try {
            bytesRead = source.read(sink, byteCount)
        } catch (e: java.io.IOException) {
            if (!closed) {
                closed = true
                // Failed to read the body; abort the editor.
                editor.abort()
            }
            throw e
        }
        if (bytesRead == -1L) {
            if (!closed) {
                closed = true
                // Finished reading the body; close the cache sink.
                cacheSink.close()
            }
            return -1
        }
        // The new bytes sit at the tail of sink, so copying starts at sink.size - bytesRead: if
        // sink held 100 bytes and 20 were read, bytes 100 to 119 are copied.
        sink.copyTo(cacheSink.buffer, sink.size - bytesRead, bytesRead)
        // Writes out only full segments, so the cache buffer does not hold the whole body.
        cacheSink.emitCompleteSegments()
        return bytesRead
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }

    override fun close() {
        if (!closed && !this.discardRemaining(TimeUnit.MILLISECONDS)) {
            closed = true
            editor.abort()
        }
        source.close()
    }
}
