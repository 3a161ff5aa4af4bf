/*
 * Takes a throwable and returns at once without acting on it.
 */
package app.ui.actions

class SeeVideoAddCapsuleErrorHandler {
    suspend fun handle(throwable: Throwable) {
    }
}
