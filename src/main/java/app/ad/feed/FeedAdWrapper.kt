/*
 * Holds an SDK feed ad with its request key, which serves as the ad id; destroy releases the SDK
 * ad.
 */
package app.ad.feed

import ad.loader.CachedAd
import androidx.annotation.RestrictTo
import com.bytedance.sdk.openadsdk.TTFeedAd

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class FeedAdWrapper(
  val feedAd: TTFeedAd,
  val adKey: String
) : CachedAd {
  override fun getAdId(): String = adKey

  override fun destroy() {
    feedAd.destroy()
  }
}
