/*
 * Chains steps by identity: each finished step calls moveOn with itself, which starts the next
 * step that takes its turn, or runs onFinish when none is left.
 */
package flow

/**
 * Runs its steps one after another: each step hands the flow on when it is done, and once the
 * last step has done so, onFinish runs.
 */
class WorkFlow(
    private val steps: List<FlowStep>,
    private val onFinish: () -> Unit,
) {
    /** The step now running, null before the flow is started. */
    var current: FlowStep? = null

    /**
     * Moves from the given step to the next one that takes its turn and starts it with ctx; when
     * no step follows, the flow is over.
     */
    fun moveOn(from: FlowStep, ctx: Any?) {
        // A step not in the list gives -1, so the search starts at the first step.
        val index = steps.indexOfFirst { it === from }
        val next = steps.drop(index + 1).firstOrNull { it.canSkip() }
        // Set before start so a step can see itself as current; null once the flow has finished.
        current = next
        if (next == null) {
            onFinish()
        } else {
            next.start(this, ctx)
        }
    }
}
