/*
 * Plain Exception subclass that carries only a message.
 */
package app.exceptions

class ErrorException(message: String?) : Exception(message)
