/*
 * Callback that does nothing, for callers that require a Function0.
 */
package app.handlers

object NoOpAction : Function0<Unit> {

    override fun invoke() {
    }
}
