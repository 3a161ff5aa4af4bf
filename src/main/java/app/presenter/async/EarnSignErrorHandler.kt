/*
 * Accepts the throwable from a failed sign call and does nothing with it.
 */
package app.presenter.async

class EarnSignErrorHandler {
    suspend fun invoke(throwable: Throwable) {

    }
}
