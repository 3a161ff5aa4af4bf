/*
 * Inclusive Int range over b_2's a and b, where start greater than endInclusive means empty. All
 * empty ranges are equal and hash to -1, so d(1, 0, 1) serves as the shared empty instance.
 */
package o7

class d(i: Int, i1: Int, i2: Int) :
    b_2(i, i1, i2), a_2<Int> {

    override val start: Int
        get() = a

    override val endInclusive: Int
        get() = b

    override fun equals(other: Any?): Boolean =
        other is d && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int = if (isEmpty()) -1 else a * 31 + b

    override fun isEmpty(): Boolean = start > endInclusive

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        // The empty range
        @JvmField
        val d: d = o7.d(1, 0, 1)
    }
}
