package app.handlers

// Error callback of the red-envelope progress request; errors are ignored.
class ProgressErrorContinuation : suspend (Throwable) -> Unit {
    /**
     * Empty body, so a failed request leaves the screen as it is.
     */
    override suspend fun invoke(throwable: Throwable) {
    }
}
