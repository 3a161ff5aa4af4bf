/*
 * Exception subclass that carries a message together with an underlying cause.
 */
package app.exceptions

class WrappedException(message: String?, cause: Throwable?) : Exception(message, cause)
