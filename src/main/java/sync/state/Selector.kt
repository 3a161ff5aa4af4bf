/*
 * Declares one acquire attempt that takes a result and a state and reports success.
 */
package sync.state

interface Selector<in R> {
    fun tryAcquire(result: R, state: Any?): Boolean
}
