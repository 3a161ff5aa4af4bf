/*
 * Singleton action that does nothing when invoked, for places that need a callback.
 */
package app.presenter.async

/**
 * 空动作
 */
object NoOpAction : () -> Unit {
    override fun invoke() { /* no-op */
    }
}
