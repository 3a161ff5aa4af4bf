/*
 * Runs the fetch, passes its result to the transform and returns the outcome; a throwable from
 * either step goes to the handler first and is then rethrown, so the caller still sees the
 * failure.
 */
package com.ralterix.android.ad.network

import kotlinx.coroutines.CoroutineScope

/**
 * Fetches, then transforms the answer; a failure goes to the handler and is thrown on.
 */
class IoBlock<Source, Out>(
    private val fetchBlock: suspend () -> Source,
    private val transform: suspend (Source) -> Out,
    private val handler: (Throwable) -> Unit
) : suspend (CoroutineScope) -> Out {
    override suspend fun invoke(scope: CoroutineScope): Out {
        try {
            return transform(fetchBlock())
        } catch (e: Throwable) {
            handler(e)
            throw e
        }
    }
}
