/*
 * Loads one feed ad and hands it off. On success the result is cast to FeedAd, passed to
 * renderCallback, and then rendered with the listener. AdError2 runs failCallback, and any other
 * result is ignored.
 */
package ad.loader

import android.app.Activity
import app.ad.feed.FeedAdWrapper as FeedAd
import app.ad.feed.FeedAdLoader

internal suspend fun loadAndRenderFeedAd(
    loader: FeedAdLoader,
    activity: Activity,
    renderCallback: (ad: FeedAd) -> Unit,
    renderer: AdRenderer,
    listener: AdCallback,
    failCallback: () -> Unit,
) {
    when (val result = loader.loadSplashAd(activity)) {
        is AdResult.AdSuccess -> {
            val feedAd = result.ad as FeedAd
            renderCallback.invoke(feedAd)
            renderer.render(feedAd, listener)
        }

        is AdResult.AdError2 -> failCallback.invoke()
        else -> Unit
    }
}
