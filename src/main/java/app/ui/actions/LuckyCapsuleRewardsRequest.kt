/*
 * Wraps a new LuckyCapsuleRewardsApiCall in execute, which yields the rewards as the Result type
 * that LuckyCapsuleRewardsResultHandler takes.
 */
package app.ui.actions

import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.execute
import com.jallenia.base.data.bean.LuckyCapsuleRewardsBean as LuckyCapsuleInfo

class LuckyCapsuleRewardsRequest() {
    suspend operator fun invoke(): Result<LuckyCapsuleInfo> {
        return execute {
            LuckyCapsuleRewardsApiCall().invoke()
        }
    }
}
