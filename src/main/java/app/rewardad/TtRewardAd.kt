/*
 * Holds a loaded TTRewardVideoAd together with the requestId assigned at load. getAdId returns
 * that id, and destroy releases the mediation manager when one is present.
 */
package app.rewardad

import ad.loader.CachedAd
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * 穿山甲广告视频缓存。
 *
 * 广告 ID 读自 [requestId]，加载时分配，[AdEvent] 默认以该值作 requestId 上报。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class TtRewardAd(
    val nativeAd: TTRewardVideoAd,
    val requestId: String,
) : CachedAd {

    override fun getAdId(): String = requestId

    override fun destroy() {
        nativeAd.mediationManager?.destroy()
    }
}
