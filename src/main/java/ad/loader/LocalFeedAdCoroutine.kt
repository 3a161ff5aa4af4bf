/*
 * Loads one feed ad for the activity. On success it hands the ad to onLoaded and then to the
 * renderer, which reports events to the RenderAdListener; a load error only calls onFailure.
 */
package ad.loader

import android.app.Activity
import app.ad.feed.LocalFeedAd
import app.ad.feed.LocalFeedAdLoader as LocalFeedLoader

internal class LocalFeedAdCoroutine(
    private val loader: LocalFeedLoader,
    private val activity: Activity,
    private val onLoaded: (LocalFeedAd) -> Unit,
    private val renderer: AdRenderer,
    private val listener: RenderAdListener,
    private val onFailure: () -> Unit
) {

    suspend fun loadAndRender() {
        val result = loader.loadSplashAd(activity)
        when (result) {
            is AdResult.AdSuccess -> {
                val ad = result.ad as LocalFeedAd
                // onLoaded runs before render is invoked, so the caller already holds the ad by
                // the time rendering starts.
                onLoaded(ad)
                renderer.render(ad, listener)
            }
            is AdResult.AdError2 -> onFailure()
        }
    }
}
