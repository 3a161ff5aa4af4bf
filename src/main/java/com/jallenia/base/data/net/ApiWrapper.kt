package com.jallenia.base.data.net

import com.jallenia.base.data.bean.BarrierBean
import com.jallenia.base.data.bean.LuckyCapsuleInfoBean
import com.jallenia.base.data.bean.LuckyCapsuleRewardsBean
import java.util.HashMap

/**
 * Lucky capsule calls that return the data itself: a Failure throws IllegalStateException with the
 * server's msg, an Error rethrows its cause.
 */
object ApiWrapper {

    /**
     * The doubling secret of the last draw, which doubleLuckyCapsuleReward sends.
     */
    private var doublePointSecret = ""

    suspend fun getLuckyCapsuleInfo(): LuckyCapsuleInfoBean {
        return execute { getApi().getLuckyCapsuleInfo(HashMap()) }.dataOrThrow()
    }

    /**
     * Draws once and keeps the reward's doubling secret.
     */
    suspend fun drawLuckyCapsule(): LuckyCapsuleRewardsBean {
        val rewards = execute { getApi().getLuckyCapsuleRewards(HashMap()) }.dataOrThrow()
        doublePointSecret = rewards.pointInfoVo.doublePointSecret
        return rewards
    }

    /**
     * Doubles the reward of the last draw.
     */
    suspend fun doubleLuckyCapsuleReward(): BarrierBean {
        val params = HashMap<String, String>()
        params["doublePointSecret"] = doublePointSecret
        return execute { getApi().getDoubleCapsuleRewards(params) }.dataOrThrow()
    }

    private fun <T> Result<T>.dataOrThrow(): T = when (this) {
        is Result.Success -> data
        is Result.Failure -> throw IllegalStateException(errorMsg)
        is Result.Error -> throw t
    }
}
