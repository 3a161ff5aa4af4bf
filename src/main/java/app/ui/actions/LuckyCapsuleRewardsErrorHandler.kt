package app.ui.actions

import com.jallenia.walke.ui.fragment.LuckyCapsuleFragment

class LuckyCapsuleRewardsErrorHandler(private val fragment: LuckyCapsuleFragment) {
    /**
     * Re-enables h after a failure; nothing happens if h is null.
     */
    suspend operator fun invoke(t: Throwable) {
        fragment.h?.isEnabled = true
    }
}
