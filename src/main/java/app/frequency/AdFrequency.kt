/*
 * Shared mutable state for pacing interstitials; code outside this object reads and writes these
 * fields directly.
 */
package app.frequency

/**
 * Interstitial frequency control: lastTime is when the last one was shown (elapsed realtime, -1
 * for none), and intervals (seconds) gives the gap required before the next, indexed by index and
 * clamped to the last entry.
 */
object AdFrequency {
    @JvmField
    var disabled = false

    @JvmField
    var lastTime = -1L

    @JvmField
    var index = 0

    @JvmField
    val intervals = arrayListOf(30, 60, 120)
}
