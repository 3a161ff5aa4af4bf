/*
 * Shared action that does nothing when invoked, for optional callbacks.
 */
package app.dialog

object NoOpAction2 : () -> Unit {
    override fun invoke() {

    }
}
