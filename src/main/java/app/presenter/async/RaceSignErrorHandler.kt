/*
 * Error handler whose suspend invoke ignores the throwable and returns Unit.
 */
package app.presenter.async

internal class RaceSignErrorHandler {
    suspend operator fun invoke(throwable: Throwable) = Unit
}
