/*
 * Wraps a VideoBean as a cached ad with an empty ad id and nothing to release on destroy.
 */
package app.rewardad

import androidx.annotation.RestrictTo
import ad.loader.CachedAd
import com.ralterix.android.ad.repository.model.VideoBean

/**
 * 本地视频广告缓存。
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalRewardAd(val adBean: VideoBean) : CachedAd {

    override fun getAdId(): String = ""

    override fun destroy() {
        // 无需处理
    }
}
