/*
 * Base logger whose entries field holds, depending on the constructor, a queue of LogEntry, a
 * minimum LogLevel, or a list of LogFilter. Each member reads entries by casting it to one of
 * these types, so callers must use only the members that match the constructor they used.
 * Subclasses supply the actual output through writer.
 */
package app.logging

import java.util.ArrayDeque
import java.util.Arrays
import app.logging.level.LogLevel
import app.logging.api.Logger
import app.logging.filter.LogFilter

// 应用层多态日志管理（日志级别，日志过滤器，日志输出）
abstract class AbstractLogger : Logger {

    // 依构造函数而定：日志队列、日志级别或过滤器列表
    val entries: Any

    constructor() {
        // The 20 here is only the starting capacity; addEntry enforces the actual limit of 20.
        entries = ArrayDeque<LogEntry>(20)
    }

    constructor(logLevel: LogLevel) {
        entries = logLevel
    }

    constructor(entries: List<LogFilter>) {
        this.entries = entries
    }

    override val values: List<*>
        get() = entries as List<*>

    override val isLoggable: Boolean
        get() {
            val filters = entries as List<*>
            // Loggable when there are no filters, or when exactly one filter reports
            // isPassThrough.
            return filters.isEmpty() || filters.size == 1 && (filters[0] as LogFilter).isPassThrough()
        }

    fun addEntry(entry: LogEntry) {
        val queue = entries as ArrayDeque<LogEntry>
        // Once 20 entries are queued, new ones are dropped and older ones are kept.
        if (queue.size >= 20) return
        queue.offer(entry)
    }

    fun log(logLevel: LogLevel, msg: String) {
        // Skips any message whose level compares lower than the stored level.
        if ((entries as LogLevel) > logLevel) return
        writer(logLevel, msg)
    }

    fun debug(msg: String) {
        log(LogLevel.DEBUG, msg)
    }

    override fun toString(): String {
        return when (val entries = entries) {
            is List<*> -> {
                val builder = StringBuilder()
                if (entries.isNotEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(entries.toTypedArray()))
                }
                builder.toString()
            }
            else -> super.toString()
        }
    }

    abstract fun writer(level: LogLevel, msg: String)
}
