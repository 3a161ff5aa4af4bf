package flow

/**
 * One step of a [WorkFlow]: the flow starts it, and the step hands the flow on once its own work
 * (a dialog, a request, an ad) is over.
 */
interface FlowStep {

    /**
     * Whether the step takes its turn in the flow; a flow starts at, and moves on to, only the
     * steps that answer true.
     */
    fun canSkip(): Boolean

    /**
     * Runs the step. ctx is what the step before it handed on, null when it handed on nothing.
     */
    fun start(workFlow: WorkFlow, ctx: Any?)

    /**
     * Hands the flow on to the step after this one.
     */
    fun proceed(workFlow: WorkFlow) = workFlow.moveOn(this, null)

    /**
     * Hands the flow on to the step after this one, passing ctx to it.
     */
    fun skip(workFlow: WorkFlow, ctx: Any?) = workFlow.moveOn(this, ctx)
}
