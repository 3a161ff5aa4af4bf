package app.reward

import ad.loader.AdEventListener

/**
 * The listener of the self-served reward video on screen; LocalRewardActivity reports to it.
 */
object RewardSession {
    var callback: AdEventListener? = null
}
