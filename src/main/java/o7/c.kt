package o7

import x6.t_2

/**
 * Iterator over an int progression: [a] is the step, [b] the last element.
 */
class c(
    i: Int,
    val b: Int,
    val a: Int
) : t_2() {
    /**
     * Starts exhausted when the first value already lies beyond the last for the step's direction.
     */
    var c = if (a > 0) i <= b else i >= b
    var d = if (c) i else b

    override fun hasNext(): Boolean = c

    override fun nextInt(): Int {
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
