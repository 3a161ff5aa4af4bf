/*
 * Renders a FeedAdWrapper into a container: express ads get dislike and render listeners and are
 * then rendered by the SDK, while any other ad fails at once with code -1.
 */
package app.ad.feed

import ad.loader.AdCallback
import ad.loader.AdRenderer
import ad.loader.CachedAd
import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class FeedAdRenderer(
  internal val adContainer: ViewGroup,
  val activity: Activity
) : AdRenderer {
  override fun render(ad: CachedAd, renderCallback: AdCallback) {
    // Any other CachedAd type throws ClassCastException here.
    ad as FeedAdWrapper
    val feedAd = ad.feedAd
    if (feedAd.mediationManager.isExpress) {
      val dislikeCallback = DislikeCallback(renderCallback, ad, this)
      feedAd.setDislikeCallback(activity, dislikeCallback)
      feedAd.setExpressRenderListener(ExpressRenderListener(renderCallback, ad, this))
      feedAd.render()
    } else {
      renderCallback.onAdShowFail(-1, "自渲染暂不支持")
    }
  }

  companion object {
    /**
     * Shared by every renderer in the process; ExpressRenderListener adds shown keys and
     * DislikeCallback removes them.
     */
    internal val shownAdKeys: HashSet<String> = HashSet()
  }
}
