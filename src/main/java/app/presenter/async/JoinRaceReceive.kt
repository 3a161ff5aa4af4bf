package app.presenter.async

import com.jallenia.base.data.net.api
import com.jallenia.base.data.net.execute

/**
 * 竞速赛报名
 */
class JoinRaceReceive(private val params: HashMap<String, Int>) {
    /**
     * The params map is passed through unchanged, so its keys must already match what joinRace
     * expects.
     */
    suspend operator fun invoke(): Any? = execute { api.joinRace(params) }
}
