/*
 * Reports the ad as shown, passing the container's width and height in pixels at the time it runs.
 */
package app.ad.feed

import ad.loader.AdCallback

internal class RenderRunnable(
  private val renderCallback: AdCallback,
  private val ad: FeedAdWrapper,
  private val owner: FeedAdRenderer
) : Runnable {
  override fun run() {
    renderCallback.onAdShow(
      ad,
      owner.adContainer.width,
      owner.adContainer.height
    )
  }
}
