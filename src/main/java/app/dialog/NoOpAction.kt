/*
 * A singleton () -> Unit for call sites that need no action at all.
 */
package app.dialog

// 空回调: () -> Unit
internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
