package contract

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.data.bean.RandomDataBean
import com.jallenia.base.data.bean.UserBean

/**
 * What the Home screen shows for its presenter and its start-up chain: the barrier level, the
 * floating gold bubbles, the double-gold countdown and the sign-in data handed on to the earn page.
 */
interface AppConfig2 {

    /** The app's display name. */
    fun getAppName(): String

    /** Shows level as the number of barrier levels passed. */
    fun setStormLevel(level: Int)

    /** Hands new sign-in / task data on to whoever shows it. */
    fun postEarnGold(a: EarnGoldBean?)

    /** Starts the race timer for a stepNum-step race. */
    fun startRaceTimer(stepNum: Int)

    /** Replaces the bubble at index with bean's values and redraws the bubbles. */
    fun updateRandomItem(index: Int, bean: RandomDataBean)

    /** Redraws the floating bubbles from their data. */
    fun refreshRandomViews()

    /** Shows the double-gold mode counting down from leftSeconds. */
    fun startCountDown(leftSeconds: Int)

    /** Double-gold mode has just been switched on. */
    fun onDoubleStarted()

    /** Redraws the amounts that depend on the user's gold. */
    fun updateUser(user: UserBean)
}
