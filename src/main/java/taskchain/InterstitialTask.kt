/*
 * A chain step that asks the ad layer for an interstitial on the activity and ends once the ad
 * layer reports it done.
 */
package taskchain

import ad.loader.AdLoaders
import androidx.fragment.app.FragmentActivity
import flow.FlowStep
import flow.WorkFlow

/**
 * Shows an interstitial between two steps of the chain, as often as the ad layer allows (at least
 * 10 s apart), and hands the flow on once it is closed or skipped.
 */
class InterstitialTask(val activity: FragmentActivity) : FlowStep {

    override fun canSkip() = true

    override fun start(workFlow: WorkFlow, ctx: Any?) {
        // A closed screen cannot show the ad, so the step ends at once.
        if (activity.isFinishing || activity.isDestroyed) {
            proceed(workFlow); return
        }
        AdLoaders.showInsertAd(activity, {}, { proceed(workFlow) }, 10)
    }
}
