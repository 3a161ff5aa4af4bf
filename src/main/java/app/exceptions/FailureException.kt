/*
 * Message-only Exception subclass, distinct in type from ErrorException.
 */
package app.exceptions

class FailureException(message: String?) : Exception(message)
