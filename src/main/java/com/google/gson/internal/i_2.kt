/*
 * Provides a constructor that builds an insertion-ordered set, and static helpers for coroutines
 * and app config. Two tick producers feed a channel on a schedule: one uses a fixed delay and the
 * other a fixed rate. Other helpers close a resource while keeping its failure, build two URLs
 * from config values, and dispatch a coroutine failure to registered handlers and then to the
 * thread's handler. Both tick loops never end on their own; they stop only when their coroutine is
 * cancelled or send throws. The two fields are plain shared slots with no logic here.
 */
package com.google.gson.internal

import androidx.appcompat.app.k_2
import kotlinx.coroutines.CoroutineExceptionHandler
import app.dialog.AppConfig2
import u7.DurationUtils
import kotlinx.coroutines.delay
import w7.TickChannel
import z7.DiagnosticException
import z7.ExceptionHandlers
import java.io.Closeable
import java.util.LinkedHashSet
import kotlin.coroutines.CoroutineContext

class i_2 : ObjectConstructor<Any> {
    constructor()

    override fun construct(): Any? {
        // LinkedHashSet keeps insertion order and drops duplicates.
        val set: Set<Any> = LinkedHashSet()
        return set
    }

    companion object {
        @JvmField
        var b: Boolean? = null
        @JvmField
        var a: com.haibin.calendarview.i_2? = null

        /** Sends a tick after [initialDelay], then waits [period] ms after each tick. */
        @JvmStatic
        suspend fun tickWithFixedDelay(period: Long, initialDelay: Long, channel: TickChannel) {
            // Each wait starts after send returns, so a slow receiver stretches the gap between
            // ticks.
            delay(initialDelay)
            while (true) {
                channel.send(Unit)
                delay(period)
            }
        }

        /** Sends ticks at a fixed rate of [period] ms, starting after [initialDelay]. */
        @JvmStatic
        suspend fun tickAtFixedRate(period: Long, initialDelay: Long, channel: TickChannel) {
            // The target is taken before the first delay, so time spent in delay and send counts
            // against the schedule rather than adding to it.
            var targetTime = System.nanoTime() + DurationUtils.toNanos(initialDelay)
            delay(initialDelay)

            val periodNanos = DurationUtils.toNanos(period)
            targetTime += periodNanos
            channel.send(Unit)

            while (true) {
                val currentTime = System.nanoTime()
                var sleepTime = targetTime - currentTime
                // Never sleep a negative amount
                if (sleepTime < 0) sleepTime = 0
                // Correct target if we are lagging the period
                if (sleepTime == 0L && periodNanos != 0L) {
                    val lag = currentTime - targetTime
                    sleepTime = periodNanos - (lag % periodNanos)
                    targetTime = currentTime + sleepTime
                    // Nanoseconds are divided down to whole milliseconds for delay, so
                    // sub-millisecond remainders are dropped.
                    delay(sleepTime / 1_000_000)
                } else {
                    delay(sleepTime / 1_000_000)
                }
                targetTime += periodNanos
                channel.send(Unit)
            }
        }


        /** Closes [first]; a failure while closing is added to [thisRef] when one is given. */
        @JvmStatic
        fun closeAddingSuppressed(first: Closeable?, thisRef: Throwable?) {
            if (first != null) {
                // With no primary exception, a failure from close propagates to the caller.
                if (thisRef == null) {
                    first.close()
                } else {
                    try {
                        first.close()
                    } catch (closeException: Throwable) {
                        // With a primary exception, the close failure is kept on thisRef instead
                        // of escaping.
                        thisRef.addSuppressed(closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun privacyPolicyUrl(): String {
            val tag = AppConfig2.tag
            return k_2.e(AppConfig2.prefixA, AppConfig2.version)
        }

        @JvmStatic
        fun userAgreementUrl(): String {
            val tag = AppConfig2.tag
            return k_2.e(AppConfig2.prefixB, AppConfig2.version)

        }

        /** Passes [original] to every registered handler, then to the thread's uncaught-exception handler. */
        @JvmStatic
        fun handleUncaughtCoroutineException(context: CoroutineContext, original: Throwable) {
            val handlers = ExceptionHandlers.handlers

            // Each handler is called in turn; one that throws is reported and does not stop the
            // rest.
            for (handler in (handlers as List<CoroutineExceptionHandler>)) {
                try {
                    handler.handleException(context, original)
                } catch (newException: Throwable) {
                    // If the handler rethrew original itself, it is reported as is. Otherwise the
                    // new failure is wrapped with original suppressed, so both reach the thread
                    // handler.
                    val exception: Throwable = if (original !== newException) {
                        val wrapped = RuntimeException("Exception while trying to handle coroutine exception", newException)
                        wrapped.addSuppressed(original)
                        wrapped
                    } else {
                        original
                    }

                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
                }
            }
            try {
                // A failure of addSuppressed is swallowed so that the final report below still
                // happens.
                original.addSuppressed(DiagnosticException(context))
            } catch (e: Throwable) {
            }

            // original always reaches the thread's handler, even when every registered handler ran
            // without error.
            val currentThread = Thread.currentThread()
            val uncaughtExceptionHandler = currentThread.uncaughtExceptionHandler
            uncaughtExceptionHandler.uncaughtException(currentThread, original)
        }


    }
}
