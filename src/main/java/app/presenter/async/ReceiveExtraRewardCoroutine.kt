/*
 * Passes the map to api.receiveExtraRewardPoint inside execute and returns whatever execute
 * returns.
 */
package app.presenter.async

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute
import java.util.HashMap

/**
 * 领取额外的奖励流程
 */
suspend fun receiveExtraRewardCoroutine(map: HashMap<String, String>) = run {
    execute {
        api.receiveExtraRewardPoint(map)
    }
}
