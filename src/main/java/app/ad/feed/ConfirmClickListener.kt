/*
 * On click, opens the feedback dialog on the owner's activity; closing it runs RemoveViewAction,
 * which clears the container and reports the ad closed.
 */
package app.ad.feed

import ad.loader.AdCallback
import android.view.View
import app.logging3.FeedbackDialogs

internal class ConfirmClickListener(
  private val renderCallback: AdCallback,
  private val ad: LocalFeedAd,
  private val owner: FeedAdRenderer2
) : View.OnClickListener {
  override fun onClick(v: View?) {
    FeedbackDialogs.showFeedbackDialog(
      activity = owner.activity,
      onClose = RemoveViewAction(renderCallback, ad, owner)
    )
  }
}
