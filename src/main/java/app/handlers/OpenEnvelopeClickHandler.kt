/*
 * On click, shows a reward ad whose reward runs OpenRedEnvelopeAction, unless more than four
 * envelopes are already open.
 */
package app.handlers

import android.view.View
import com.jallenia.walke.ui.activity.OpenRedEnvelopesActivity

class OpenEnvelopeClickHandler(private val activity: OpenRedEnvelopesActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // An openedCount of 5 or more returns without showing an ad, while 4 still goes on.
        if (activity.openedCount > 4) {
            return
        }
        activity.showRewardAd(onReward = OpenRedEnvelopeAction(NoOpAction, activity))
    }
}
