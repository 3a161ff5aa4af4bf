/*
 * Tracks a window of readable bytes in data with pos and limit.
 */
package y6

/**
 * A piece of a byte buffer: the readable bytes are data[pos until limit]; a shared segment is
 * read-only.
 */
class Segment(@JvmField var data: ByteArray = ByteArray(0)) {
    @JvmField
    var pos = 0

    @JvmField
    var limit = data.size

    @JvmField
    var shared = false

    val count: Int get() = limit - pos

    /** Moves the readable bytes to the front, so the free space is all at the end. */
    fun compact() {
        if (pos == 0) return
        // arraycopy copes with the overlap. With pos 3 and limit 8, five bytes move to 0..5 and
        // limit becomes 5.
        System.arraycopy(data, pos, data, 0, count)
        limit -= pos
        pos = 0
    }

    companion object {
        @JvmField
        val EMPTY = Segment()
    }
}
