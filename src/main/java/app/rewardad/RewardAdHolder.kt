/*
 * Forwards each ad event, dismissal and close to the listener held in instance, and drops them
 * silently while instance is null.
 */
package app.rewardad

import ad.loader.AdEventListener
import ad.loader.CachedAd
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
object RewardAdHolder : AdEventListener {

    /**
     * 记录激励视频回调实例
     */
    var instance: AdEventListener? = null

    override fun onEvent(event: Int) { instance?.onEvent(event) }

    override fun onDismiss() { instance?.onDismiss() }

    override fun onAdClosed(ad: CachedAd) { instance?.onAdClosed(ad) }
}
