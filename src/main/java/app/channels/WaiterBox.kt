/*
 * Wraps a Waiter and labels it in toString output.
 */
package app.channels

import kotlinx.coroutines.Waiter

class WaiterBox(val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
