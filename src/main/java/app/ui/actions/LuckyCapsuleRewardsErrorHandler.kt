package app.ui.actions

import com.jallenia.walke.ui.fragment.LuckyCapsuleFragment

class LuckyCapsuleRewardsErrorHandler(private val fragment: LuckyCapsuleFragment) {
    /**
     * Re-enables the start button after a failure; nothing happens if it is null.
     */
    suspend operator fun invoke(t: Throwable) {
        fragment.startButton?.isEnabled = true
    }
}
