/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.dialog

// 空回调: () -> Unit
internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
