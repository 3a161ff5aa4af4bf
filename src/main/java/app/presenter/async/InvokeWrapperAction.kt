/*
 * Adapts a MultiTaskFunction to a plain () -> Unit by forwarding each call.
 */
package app.presenter.async

import app.handlers.MultiTaskFunction

internal class InvokeWrapperAction(private val action: MultiTaskFunction) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
