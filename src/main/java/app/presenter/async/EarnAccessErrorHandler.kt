package app.presenter.async

/**
 * Errors from the access check are dropped; the caller gets no notice.
 */
internal class EarnAccessErrorHandler {
    suspend operator fun invoke(throwable: Throwable) = Unit
}
