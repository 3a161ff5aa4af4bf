/*
 * One expression with no state, e.g. a(10, 2, 0.5, 2) gives (10 - 2) * 0.5 + 2 = 6.
 */
package androidx.appcompat.graphics.drawable

/**
 * Linear interpolation in the compiled argument order: a(end, start, fraction, start) gives the
 * value [fraction] of the way from start to end.
 */
object a_2 {
    @JvmStatic
    fun a(end: Float, start: Float, fraction: Float, base: Float): Float = (end - start) * fraction + base
}
