/*
 * Handles the SDK's dislike choice for an express feed ad: selecting a reason tears the ad down,
 * while cancel and show need no action.
 */
package app.ad.feed

import ad.loader.AdCallback
import app.logging3.Logger
import com.bytedance.sdk.openadsdk.TTAdDislike

internal class DislikeCallback(
  private val renderCallback: AdCallback,
  private val ad: FeedAdWrapper,
  private val owner: FeedAdRenderer
) : TTAdDislike.DislikeInteractionCallback {
  override fun onSelected(position: Int, value: String?, enforce: Boolean) {
    Logger.debug("CJAdSdk.AdLoad.Feed", "FeedAd on dislike clicked ")
    owner.adContainer.removeAllViews()
    // Dropping the key lets a later show of the same key report its show event again.
    FeedAdRenderer.shownAdKeys.remove(ad.adKey)
    ad.destroy()
    renderCallback.onAdClosed(ad)
  }

  override fun onCancel() {
    // do nothing
  }

  override fun onShow() {
    // do nothing
  }
}
