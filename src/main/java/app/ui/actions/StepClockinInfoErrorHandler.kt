package app.ui.actions

class StepClockinInfoErrorHandler {
    /**
     * Failures are swallowed here; the throwable is accepted but never used.
     */
    suspend operator fun invoke(t: Throwable) {
    }
}
