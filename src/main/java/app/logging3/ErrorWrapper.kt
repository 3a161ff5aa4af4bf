/*
 * Wraps a no-argument lambda, and Kotlin interface delegation forwards invoke straight to it.
 */
package app.logging3

class ErrorWrapper(
    private val callback: () -> Unit,
) : () -> Unit by callback
