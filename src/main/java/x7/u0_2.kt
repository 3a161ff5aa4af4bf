/*
 * emit never returns normally: any value makes it throw the stored a.
 */
package x7

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector that has already failed: it holds the failure [a] and throws it on every emit, so a
 * flow handed to it stops with that failure.
 */
class u0_2(@JvmField val a: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw a
    }
}
