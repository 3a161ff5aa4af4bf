/*
 * Bytes written to deflaterSink land compressed in buffer; close closes the sink.
 */
package util.zip

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.DeflaterSink

internal class Compressor(
  val nowrap: Boolean
) : Closeable {
  val buffer = Buffer()
  val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
  val deflaterSink = DeflaterSink(sink = buffer, deflater = deflater)

  override fun close() = deflaterSink.close()
}
