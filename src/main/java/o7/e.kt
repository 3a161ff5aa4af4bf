package o7

import x6.u_2

/**
 * Iterator over a long progression: [a] is the step, [b] the last element.
 */
class e(
    l: Long,
    val b: Long,
    val a: Long
) : u_2() {
    /**
     * Starts exhausted when the first value already lies beyond the last for the step's direction.
     */
    var c = if (a > 0L) l <= b else l >= b
    var d = if (c) l else b

    override fun hasNext(): Boolean = c

    override fun nextLong(): Long {
        val value = d
        // Ends the iteration once b is returned, so b must be reachable by whole steps.
        if (value == b) {
            if (!c) throw NoSuchElementException()
            c = false
        } else {
            d += a
        }
        return value
    }
}
