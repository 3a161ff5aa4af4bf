/*
 * Suspend error handler that ignores the throwable it receives.
 */
package app.redpacket

internal suspend fun signNoOpErrorHandler(ignored: Throwable) {
}
