package app.presenter.async

// Errors of the double sign request are ignored.
fun signErrorCoroutine(error: Throwable) {
}
