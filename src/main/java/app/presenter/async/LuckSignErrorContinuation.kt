package app.presenter.async

/**
 * Errors here are deliberately ignored, so no message is shown.
 */
fun luckSignErrorContinuation(it: Throwable) {
    // Error path no-op
}
