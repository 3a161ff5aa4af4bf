package app.ui.actions

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute

class LuckyCapsuleRewardsRequest() {
    /**
     * Failures come back inside the Result, not thrown.
     */
    suspend operator fun invoke(): Result<LuckyCapsuleInfo> {
        return execute {
            LuckyCapsuleRewardsApiCall().invoke()
        }
    }
}
