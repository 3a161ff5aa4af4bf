/*
 * Suspending action that signs up for the speed race by passing the caller's integer parameters
 * straight to the join-race endpoint and returning its Result.
 */
package app.presenter.async

import com.jallenia.base.data.bean.GetGoldBean
import com.jallenia.base.data.net.Result
import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

/**
 * 竞速赛报名
 */
class JoinRaceReceive(private val params: HashMap<String, Int>) : suspend () -> Result<GetGoldBean> {
    override suspend fun invoke(): Result<GetGoldBean> = execute { api.joinRace(params) }
}
