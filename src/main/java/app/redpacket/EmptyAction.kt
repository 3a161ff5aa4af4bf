/*
 * A no-argument callback that does nothing, where some action is required.
 */
package app.redpacket

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
