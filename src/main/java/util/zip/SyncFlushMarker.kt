package util.zip

import okio.ByteString
import okio.ByteString.Companion.decodeHex

/**
 * Bytes of an empty sync-flush block.
 */
internal object SyncFlushMarker {
  /**
   * Five bytes, checked against or added to compressed stream boundaries.
   */
  val syncFlushBytes: ByteString = "000000ffff".decodeHex()
}
