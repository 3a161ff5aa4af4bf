/*
 * Collects small static helpers together with a Gson ObjectConstructor that supplies LinkedTreeMap
 * instances. The file-level Suppress lets runSuspendSafely use internal kotlinx.coroutines members
 * to start a block inside a ScopeCoroutine and settle its completion state. The other helpers
 * check varargs for nulls, draw a random integer, find a TextView by following first children, and
 * test a collection for null or emptiness.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util2

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import java.util.Random
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TimeUtils : ObjectConstructor<Any> {


    companion object {

        @JvmStatic
        fun requireNonNullElements(vararg obj: Any?) {
            // Throws at the first null and names its position, so (a, null, b) fails with index 1.
            obj.forEachIndexed { index, o ->
                o ?: throw NullPointerException("at index $index")
            }
        }

        @JvmStatic
        fun randomCode(): Int {
            // nextInt(100) yields 0 to 99, so the result lies between 301 and 400, and each call
            // creates a new Random.
            return Random().nextInt(100) + 301
        }

        @JvmStatic
        fun findTextView(view: View?): TextView? {
            return if (view is TextView) {
                view
            } else if (view is ViewGroup)  {
                // Only the first child is searched at each level. An empty group gives a null
                // child, so the result is null.
                findTextView(view.getChildAt(0))
            } else {
                null
            }

        }

        @JvmStatic
        fun isNullOrEmpty(collection: Collection<*>?): Boolean {
            return collection == null || collection.size == 0
        }

        // Runs the block undispatched in the scope coroutine and returns its result,
        // or COROUTINE_SUSPENDED while the coroutine has not completed yet.
        @JvmStatic
        fun <T, R> runSuspendSafely(
            coroutine: ScopeCoroutine<T>,
            receiver: R,
            block: suspend R.() -> T
        ): Any? {
            val result = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                // A throw from the block becomes an exceptional result with handled set to false
                // and follows the same completion path as a normal return.
                CompletedExceptionally(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // makeCompletingOnce records the result once. If children are still running, the state
            // is COMPLETING_WAITING_CHILDREN and the caller is told to suspend.
            val state = coroutine.makeCompletingOnce(result)
            if (state === COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            if (state is CompletedExceptionally) {
                // An exception recorded as the final state is rethrown to the caller directly.
                throw state.cause
            }
            // unboxState removes the internal wrapper from the final state before returning the
            // value.
            return state.unboxState()
        }
    }

    override fun construct(): Map<Any, Any> {
        // Gives Gson a new LinkedTreeMap on each call.
        return LinkedTreeMap<Any, Any>()
    }
}
