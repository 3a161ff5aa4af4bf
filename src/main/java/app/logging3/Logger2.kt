/*
 * Tree-based logging. LogTree turns a priority, an optional throwable, a message and format args
 * into one string and passes it to write. ForestLogTree is a dispatcher that forwards each call to
 * every tree in treeArray. AndroidLogTree writes to logcat, derives a tag from the calling class
 * when none is set, and splits long messages. Tags are one-shot and per thread: setTag on the
 * forest stores them in each tree's ThreadLocal, and the next log call on that thread consumes
 * them.
 */
package app.logging3

import android.os.Build
import android.util.Log
import androidx.annotation.RestrictTo
import java.io.PrintWriter
import java.io.StringWriter
import java.util.regex.Pattern

@RestrictTo(RestrictTo.Scope.LIBRARY)
class Logger2 constructor() {

    /**
     * Logger2 itself can never be instantiated. Only its nested classes and companion members are
     * usable.
     */
    init {
        throw AssertionError()
    }

    abstract class LogTree {

        @JvmField
        val tag = ThreadLocal<String>()

        open fun debug(message: String?, vararg args: Any?) {
            log(Log.DEBUG, null, message, *args)
        }

        open fun error(t: Exception?, message: String?, vararg args: Any?) {
            log(Log.ERROR, t, message, *args)
        }

        open fun errorMessage(message: String?, vararg args: Any?) {
            log(Log.ERROR, null, message, *args)
        }

        open fun logThrowable(t: Throwable?) {
            log(Log.ERROR, t, null)
        }

        abstract fun write(priority: Int, tag: String?, message: String)

        open fun isLoggable(tag: String?): Boolean = true

        /**
         * Reading removes the value, so a later call without setTag gets null. AndroidLogTree then
         * falls back to the caller's class name.
         */
        open fun getTag(): String? {
            val tag = this.tag.get()
            if (tag != null) {
                this.tag.remove()
            }
            return tag
        }

        /**
         * Uses String.format, which throws IllegalFormatException when the args do not fit the
         * message's specifiers.
         */
        open fun formatMessage(message: String, args: Array<out Any?>): String {
            return message.format(*args)
        }

        /**
         * The tag is read, and so cleared, before isLoggable is checked, even when the message is
         * then dropped. Formatting runs only when args is non-empty, so a message containing %
         * with no args passes through unchanged.
         */
        fun log(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            var tag = getTag()

            if (!isLoggable(tag)) {
                return
            }

            var msg = message
            if (msg.isNullOrEmpty()) {
                // An empty message with no throwable logs nothing.
                if (t == null) {
                    return
                }
                // With no message, the stack trace alone is logged.
                val writer = StringWriter(256)
                val printWriter = PrintWriter(writer, false)
                t.printStackTrace(printWriter)
                printWriter.flush()
                msg = writer.toString()
            } else {
                if (args.isNotEmpty()) {
                    msg = formatMessage(msg, args)
                }

                if (t != null) {
                    val writer = StringWriter(256)
                    val printWriter = PrintWriter(writer, false)
                    t.printStackTrace(printWriter)
                    printWriter.flush()
                    val stackTraceString = writer.toString()

                    // The throwable's stack trace follows the formatted message on a new line.
                    msg += "\n$stackTraceString"
                }
            }
            write(priority, tag, msg)
        }
    }

    /**
     * write always throws, so every entry point is overridden to forward to the trees instead.
     * Calling the inherited log on the forest directly would reach write and throw.
     */
    class ForestLogTree : LogTree() {
        override fun write(priority: Int, tag: String?, message: String) {
            throw AssertionError()
        }

        override fun logThrowable(t: Throwable?) {
            // treeArray is read once per loop, so a concurrent reassignment does not affect a
            // dispatch already in progress.
            treeArray.forEach {
                it.logThrowable(t)
            }
        }

        override fun error(t: Exception?, message: String?, vararg args: Any?) {
            treeArray.forEach {
                it.error(t, message, *args)
            }
        }

        override fun errorMessage(message: String?, vararg args: Any?) {
            treeArray.forEach {
                it.errorMessage(message, *args)
            }
        }

        override fun debug(message: String?, vararg args: Any?) {
            treeArray.forEach {
                it.debug(message, *args)
            }
        }

        /**
         * Sets the tag only for the current thread, in each tree present at this moment.
         */
        fun setTag(tag: String?) {
            treeArray.forEach {
                it.tag.set(tag)
            }
        }
    }

    open class AndroidLogTree : LogTree() {
        /**
         * Stack frames from these classes are skipped when the caller's class is used as the tag.
         */
        val ignoredClassNames: List<String> = listOf(
            Logger2::class.java.name, ForestLogTree::class.java.name,
            LogTree::class.java.name, AndroidLogTree::class.java.name
        )

        override fun getTag(): String? {
            // For example, a caller class app.x.Foo$bar$1 gives Foo$bar$1, and the pattern strips
            // the trailing $1 to leave Foo$bar.
            return super.getTag() ?: Throwable().stackTrace.first { it.className !in ignoredClassNames }
                .className.substringAfterLast('.')
                .let { tag ->
                    val matcher = anonymousSuffixPattern.matcher(tag)
                    if (matcher.find()) matcher.replaceAll("") else tag
                }
                .let {
                    // Tags are cut to 23 characters only below API 26. For example, a 30-character
                    // class name keeps its first 23 there.
                    if (it.length <= MAX_TAG_LENGTH || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return@let it
                    }
                    return@let it.substring(0, MAX_TAG_LENGTH)
                }
        }

        override fun write(priority: Int, tag: String?, message: String) {
            // Messages shorter than 4000 characters go out in one call. ASSERT priority goes
            // through Log.wtf, and all other priorities through Log.println.
            if (message.length < MAX_LOG_LENGTH) {
                if (priority == Log.ASSERT) {
                    Log.wtf(tag, message)
                } else {
                    Log.println(priority, tag, message)
                }
                return
            }

            // Longer messages are split at each line break, and each line is cut into pieces of at
            // most 4000 characters. For example, a single 9000-character line becomes 4000, 4000
            // and 1000. An empty line still produces one empty write.
            val length = message.length
            var nextWindow = 0
            while (nextWindow < length) {
                var lastLineBreak = message.indexOf('\n', nextWindow)

                if (lastLineBreak == -1) {
                    lastLineBreak = length
                }

                do {
                    val end = minOf(lastLineBreak, nextWindow + MAX_LOG_LENGTH)
                    val part = message.substring(nextWindow, end)
                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    nextWindow = end
                } while (nextWindow < lastLineBreak)

                // Steps past the newline character itself, so it is never included in any piece.
                nextWindow++
            }
        }

        companion object {

            private val MAX_LOG_LENGTH = 4000

            private val MAX_TAG_LENGTH = 23

            /**
             * Matches one or more trailing $digits groups, such as $1 or $1$2.
             */
            private val anonymousSuffixPattern = Pattern.compile("(\\\$\\d+)+$")
        }
    }

    companion object {

        val forest = ForestLogTree()

        val treeList = ArrayList<LogTree>()

        @Volatile
        var treeArray: Array<LogTree> = emptyArray()
    }
}
