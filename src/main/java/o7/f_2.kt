@file:JvmName("f_2")

package o7

/**
 * Clamps this value to the range -(2^62 - 1)..(2^62 - 1).
 */
fun Long.f(): Long = when {
    this < -4611686018427387903L -> -4611686018427387903L
    this > 4611686018427387903L -> 4611686018427387903L
    else -> this
}

/**
 * Returns a progression over this range with the given step.
 *
 * @param step the step of the new progression, must be greater than zero.
 */
infix fun d.g(step: Int): b_2 {
    // The given step's sign is set from the receiver's own direction.
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    return b_2(this.a, this.b, if (this.c > 0) step else -step)
}

/**
 * Returns a range from this value up to but excluding the specified [to] value.
 *
 * If the [to] value is less than or equal to this value, then the returned range is empty.
 */
infix fun Int.h(to: Int): d {
    // Guards to - 1 from overflowing to Int.MAX_VALUE; otherwise 3 h 3 gives 3..2, which is empty.
    if (to <= Int.MIN_VALUE) return d.d
    return d(this, to - 1, 1)
}
