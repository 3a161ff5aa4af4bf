/*
 * Resumes a continuation with a result built from the receiver's state, either directly or through
 * an undispatched path that swaps a thread-context value around the resume. It also holds two
 * inclusive index-range checks that throw when the index falls outside.
 */
package app.util

import kotlin.coroutines.Continuation
import u7.l0_2
import z7.x_2

// Coroutine-dispatch and index-check internals of libraries, moved here from MiscUtils.kt: they
// rest on obfuscated library classes that are not in the tree, so this file stays out of the build.

fun <T> l0_2<T>.resumeWith(delegate: Continuation<T>, undispatched: Boolean) {
    val state = i()
    val exception = e(state)
    // A non-null value from e(state) makes the result a failure that carries it; otherwise
    // f(state) becomes the success value.
    val result = if (exception != null) Result.failure<T>(exception) else Result.success(f<T>(state))
    if (undispatched) {
        // The undispatched path assumes the delegate is a z7.h and throws ClassCastException
        // otherwise.
        val dispatched = delegate as z7.h<T>
        val continuation = dispatched.e
        val context = continuation.context
        // The old thread context value is kept so the finally block can put it back.
        val oldValue = x_2.c(context, dispatched.g)
        // u7.u_2.c is asked for a completion only when oldValue is not the same object as x_2.a_5;
        // otherwise undispatchedCompletion stays null.
        val undispatchedCompletion = if (oldValue !== x_2.a_5) u7.u_2.c(continuation, context, oldValue) else null
        try {
            continuation.resumeWith(result)
        } finally {
            // the thread context is restored here unless the undispatched completion keeps it
            if (undispatchedCompletion == null || undispatchedCompletion.h0()) {
                x_2.a(context, oldValue)
            }
        }
    } else {
        // Without the undispatched flag, the result goes straight to the delegate's own
        // resumeWith.
        delegate.resumeWith(result)
    }
}

public fun x8.c.checkIndexRange(
    index: Int, startIndexInclusive: Int, endIndexInclusive: Int
) {
    // Both bounds are inclusive, so index equal to endIndexInclusive passes.
    if (index !in startIndexInclusive..endIndexInclusive) {
        throw x8.j_2(z(), index, startIndexInclusive, endIndexInclusive)
    }
}

/**
 * The same inclusive check as above, but with the type passed in instead of taken from z(); for
 * example, range 0..4 accepts 4 and throws for 5 or -1.
 */
public fun checkIndexRange(
    type: x8.d.a_2, index: Int, startIndexInclusive: Int, endIndexInclusive: Int
) {
    if (index !in startIndexInclusive..endIndexInclusive) {
        throw x8.j_2(type, index, startIndexInclusive, endIndexInclusive)
    }
}
