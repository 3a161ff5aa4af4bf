/*
 * Holds mutable fields filled in as a test runs. The sample lists are fixed references, so they
 * can only be changed in place, never replaced.
 */
package app.bean

/**
 * One network speed test run as it goes: the network type (0 none), the average ping in ms (-1
 * unreachable), the download and upload samples in bytes per second, and their averages once each
 * phase ends.
 */
class SpeedTestBean {
    var netType = 0
    var delay = 0L
    val downloadSpeeds: MutableList<Long> = ArrayList()
    val uploadSpeeds: MutableList<Long> = ArrayList()
    var downloadSpeed = 0L
    var uploadSpeed = 0L
}
