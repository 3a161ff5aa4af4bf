/*
 * Loop intervals from the server; save() passes all four to AdLoopPlayCache in the order
 * saveIntervals expects.
 */
package com.ralterix.android.ad.repository.model

import com.ralterix.android.ad.repository.localcache.AdLoopPlayCache

/** How often each type of self-served ad loads: every n-th request (0 = never). */
data class AdLoopPlayBean(
    val feed: Int = 1,
    val insert: Int = 1,
    val reward: Int = 1,
    val splash: Int = 1
) {
    fun save() {
        AdLoopPlayCache.saveIntervals(feed, insert, reward, splash)
    }
}
