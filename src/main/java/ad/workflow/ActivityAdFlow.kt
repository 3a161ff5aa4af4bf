/*
 * Shows an interstitial through the host while the activity is alive, then calls skip on the
 * workflow from the host's next() callback. A finishing or destroyed activity skips at once,
 * without touching the host.
 */
package ad.workflow

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jallenia.walke.ui.fragment.MainFragment
import flow.FlowStep
import flow.WorkFlow

// ===================== 页面存活时交由宿主展示，完成后流转下一步 =====================
class ActivityAdFlow(
    activity: FragmentActivity,
    host: MainFragment,
) : FlowStep {
    val activity: Activity = activity
    val host: AdHost = host

    override fun canSkip() = true

    override fun start(workFlow: WorkFlow, ctx: Any?) {
        if (activity.isFinishing || activity.isDestroyed) {
            skip(workFlow, null); return
        }
        // 交由宿主展示，回调后流转
        host.showInterstitial(DoubleNoticeStep(workFlow))

    }

    /**
     * Inner class, so next() can call the outer skip with the stored workflow.
     */
    inner class DoubleNoticeStep(val workflow: WorkFlow) : NextStep {
        override fun next() = skip(workflow, null)
    }
}
