/*
 * A process-wide mutable count with no reset of its own.
 */
package daily

/**
 * A per-day count shared by the walke tabs; each tab sets it back to 0 when it sees the date roll
 * over.
 */
object DailyCounter {
    var count = 0
}
