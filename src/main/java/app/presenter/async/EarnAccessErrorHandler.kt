/*
 * Suspend error callback that discards every throwable, doing nothing and returning Unit.
 */
package app.presenter.async

internal class EarnAccessErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) = Unit
}
