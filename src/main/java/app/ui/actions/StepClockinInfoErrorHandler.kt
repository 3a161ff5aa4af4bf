/*
 * Implements the suspend (Throwable) -> Unit type and ignores the throwable it is given.
 */
package app.ui.actions

class StepClockinInfoErrorHandler : suspend (Throwable) -> Unit {
    override suspend fun invoke(t: Throwable) {
    }
}
