package app.handlers

/**
 * Ignores errors from opening red envelopes.
 */
class OpenRedEnvelopesErrorHandler : suspend (Throwable) -> Unit {

    override suspend fun invoke(cause: Throwable) {
    }
}
