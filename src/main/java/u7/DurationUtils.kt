/*
 * Converts with TimeUnit, so 1500 ms gives 1500000000 ns.
 */
package u7

import java.util.concurrent.TimeUnit

/** Millisecond delays as nanoseconds, for the tickers. */
object DurationUtils {
    fun toNanos(millis: Long): Long = TimeUnit.MILLISECONDS.toNanos(millis)
}
