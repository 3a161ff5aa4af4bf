/*
 * This logger's writer discards every message it receives.
 */
package app.logging2

import app.logging.AbstractLogger

class MessageLogger(
    level: LogLevel,
) : AbstractLogger(level) {

    override fun writer(level: LogLevel, msg: String) {
    }
}
