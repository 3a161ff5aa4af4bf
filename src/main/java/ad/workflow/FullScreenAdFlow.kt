/*
 * Shows a full-screen ad through the host while the activity is alive, and calls proceed once the
 * host calls next() on the SignTaskStep. A finishing or destroyed activity proceeds immediately.
 */
package ad.workflow

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jallenia.walke.ui.fragment.MainFragment
import flow.FlowStep
import flow.WorkFlow

// ===================== 页面存活时交由宿主展示，完成后流转下一步 =====================
class FullScreenAdFlow(
    activity: FragmentActivity,
    host: MainFragment
) : FlowStep {
    val activity: Activity = activity
    val host: AdHost = host

    override fun canSkip() = true

    override fun start(workFlow: WorkFlow, ctx: Any?) {
        if (activity.isFinishing || activity.isDestroyed) {
            proceed(workFlow); return
        }
        // 交由宿主展示，回调后流转
        host.showFullScreen(SignTaskStep(workFlow))
    }

    /**
     * Inner class, so next() reaches the outer proceed with the workflow captured at start.
     */
    inner class SignTaskStep(val workflow: WorkFlow) : NextStep {
        override fun next() = proceed(workflow)

    }
}
