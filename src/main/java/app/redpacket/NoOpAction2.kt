/*
 * A function object whose invoke does nothing, for callers needing a () -> Unit.
 */
package app.redpacket

internal object NoOpAction2 : () -> Unit {
  override fun invoke() = Unit
}
