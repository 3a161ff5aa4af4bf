/*
 * Failure handler that ignores every throwable; invoke returns Unit with no side effects.
 */
package app.presenter.async

internal class RaceSignFailureHandler {
    suspend operator fun invoke(throwable: Throwable) = Unit
}
