/*
 * Runs when the feedback dialog closes: clears the owner's container and reports the local ad
 * closed, unless the container has an Activity context and the owner's activity is finishing.
 */
package app.ad.feed

import ad.loader.AdCallback
import android.app.Activity

internal class RemoveViewAction(
  private val renderCallback: AdCallback,
  private val ad: LocalFeedAd,
  private val owner: FeedAdRenderer2
) : () -> Unit {
  override fun invoke() {
    val context = owner.adContainer.context
    if (context is Activity && owner.activity.isFinishing) {
      return
    }
    owner.adContainer.removeAllViews()
    renderCallback.onAdClosed(ad)
  }
}
