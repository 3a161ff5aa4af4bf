/*
 * Accepts a throwable and returns immediately without acting on it.
 */
package app.ui.actions

class StepRewardsErrorHandler {
    suspend fun handle(throwable: Throwable) {
    }
}
