/*
 * An error callback that ignores every Throwable and does nothing.
 */
package app.presenter.async

internal class StartSignErrorAction : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
    }
}
