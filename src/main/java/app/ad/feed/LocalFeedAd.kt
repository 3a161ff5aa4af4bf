/*
 * Wraps a FeedBean as a cached ad; destroy has nothing to release.
 */
package app.ad.feed

import ad.loader.CachedAd
import androidx.annotation.RestrictTo
import com.ralterix.android.ad.repository.model.FeedBean

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class LocalFeedAd(val adBean: FeedBean) : CachedAd {
  override fun getAdId(): String = ""

  override fun destroy() {
  }
}
