/*
 * An empty no-argument callback, usable wherever an action must be supplied.
 */
package app.redpacket

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
