/*
 * A mutable holder for the log switch and the optional device id source, read by the reporting
 * code.
 */
package config

/**
 * Settings of the conversion report: whether it writes its steps to the log, and what supplies
 * the device id (the Android id when nothing does).
 */
class LogConfig {
    /**
     * Off unless set.
     */
    var logEnabled: Boolean = false

    var idProvider: IdProvider? = null

    /** Supplies the device id the reports carry; null when it has none. */
    fun interface IdProvider {
        fun getId(): String?
    }
}
