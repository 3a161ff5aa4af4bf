/*
 * Compressed bytes put into buffer are read back inflated through inflaterSource; close closes
 * that source.
 */
package util.zip

import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

internal class Decompressor(
  val nowrap: Boolean
) : Closeable {
  val buffer = Buffer()
  val inflater = Inflater(true)
  val inflaterSource = InflaterSource(source = buffer, inflater = inflater)

  override fun close() = inflaterSource.close()
}
