/*
 * Gives coroutine callers a plain value or an exception, which fits BaseViewModel.launch: its
 * onFailure then gets the thrown error.
 */
package com.jallenia.base.data.net

import com.jallenia.base.data.bean.LuckyCapsuleInfoBean
import com.jallenia.base.data.bean.LuckyCapsuleRewardsBean
import java.util.HashMap

/**
 * Lucky capsule calls that return the data itself: a Failure throws IllegalStateException with the
 * server's msg, an Error rethrows its cause.
 */
object ApiWrapper {

    suspend fun getLuckyCapsuleInfo(): LuckyCapsuleInfoBean {
        // An empty map still sends a form body, which the interceptor turns into encrypted empty
        // JSON.
        return execute { getApi().getLuckyCapsuleInfo(HashMap()) }.dataOrThrow()
    }

    /** Draws once; the reward carries the secret its double sends. */
    suspend fun drawLuckyCapsule(): LuckyCapsuleRewardsBean {
        return execute { getApi().getLuckyCapsuleRewards(HashMap()) }.dataOrThrow()
    }

    /**
     * Exhaustive over the sealed Result; Failure keeps only msg, not the code.
     */
    private fun <T> Result<T>.dataOrThrow(): T = when (this) {
        is Result.Success -> data
        is Result.Failure -> throw IllegalStateException(errorMsg)
        is Result.Error -> throw t
    }
}
