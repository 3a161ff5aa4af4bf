/*
 * Forwards a click on a view to the callback as a click on its local feed ad.
 */
package app.ad.feed

import ad.loader.AdCallback
import android.view.View

internal class AdClickListener(
  private val renderCallback: AdCallback,
  private val ad: LocalFeedAd
) : View.OnClickListener {
  override fun onClick(v: View?) {
    renderCallback.onAdClicked(ad)
  }
}
