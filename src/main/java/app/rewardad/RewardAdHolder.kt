package app.rewardad

import ad.loader.AdEventListener
import androidx.annotation.RestrictTo

/**
 * Is itself a listener and also holds another one; instance is null until assigned.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
object RewardAdHolder : AdEventListener {

    /**
     * 记录激励视频回调实例
     */
    var instance: AdEventListener? = null
}
