/*
 * Holds one process-wide flag, read and written directly by the start-up chain.
 */
package state

/**
 * Whether the Home start-up chain is running: set when it starts, cleared when it closes.
 */
object LaunchState {
    var flag: Boolean = false
}
