/*
 * Moves a flow's upstream to the given dispatcher; flowOn leaves the collector in its own context.
 */
package com.ralterix.android.ad.util.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/** Runs the upstream steps of a flow on the given dispatcher. */
object StepDispatcher {
    fun <T> flowWithContext(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)
}
