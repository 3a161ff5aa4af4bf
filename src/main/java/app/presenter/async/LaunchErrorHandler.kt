/*
 * Suspending throwable handler whose body takes no action on the error.
 */
package app.presenter.async

class LaunchErrorHandler(
): suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
    }
}
