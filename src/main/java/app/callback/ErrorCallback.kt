/*
 * A single method with no arguments, so a failure carries no detail.
 */
package app.callback

/** Told when the work it waits for has failed. */
interface ErrorCallback {
    fun onError()
}
