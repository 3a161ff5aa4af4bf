/*
 * Stores one interval and one counter per ad type, under keys built from the type name.
 * saveIntervals writes the intervals, and each canLoadLocal call advances that type's counter, so
 * it must be called exactly once per request.
 */
package com.ralterix.android.ad.repository.localcache

import com.ralterix.android.ad.core.AdCore

/**
 * The rotation of self-served ads: a self-served ad of a type loads on every n-th request of that
 * type, n coming from the server's loop configuration (1 = every time, 0 = never).
 */
object AdLoopPlayCache {

    private val storage get() = AdCore.config.storageSource

    fun saveIntervals(feed: Int, insert: Int, reward: Int, splash: Int) {
        storage.putInt("loop_interval_feed", feed)
        storage.putInt("loop_interval_insert", insert)
        storage.putInt("loop_interval_reward", reward)
        storage.putInt("loop_interval_splash", splash)
    }

    fun canLoadLocalFeed(): Boolean = nextTurn("feed")

    fun canLoadLocalInsert(): Boolean = nextTurn("insert")

    fun canLoadLocalReward(): Boolean = nextTurn("reward")

    fun canLoadLocalSplash(): Boolean = nextTurn("splash")

    /** Counts one request of the type and tells whether it is the type's turn. */
    private fun nextTurn(type: String): Boolean {
        // A missing interval reads as 1, so every request gets its turn until the server sends an
        // interval.
        val interval = storage.getInt("loop_interval_$type", 1)
        if (interval <= 0) {
            return false
        }
        // Example with interval 3: the stored counts go 1, 2, 0 and the calls return false, false,
        // true; storing the remainder keeps the counter below the interval.
        val count = storage.getInt("loop_count_$type", 0) + 1
        storage.putInt("loop_count_$type", count % interval)
        return count % interval == 0
    }
}
