/*
 * Shows a reward ad through the host while the activity is alive; the host resumes the workflow by
 * calling next() on the RedPacketStep, which calls proceed. A finishing or destroyed activity
 * proceeds at once.
 */
package ad.workflow

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jallenia.walke.ui.fragment.MainFragment
import flow.FlowStep
import flow.WorkFlow

// ===================== 页面存活时交由宿主展示，完成后流转下一步 =====================
class RewardAdFlow(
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
        host.showReward(RedPacketStep(workFlow))
    }

    /**
     * Holds the workflow so a later host callback can continue it.
     */
    inner class RedPacketStep(val workflow: WorkFlow) : NextStep {
        override fun next() = proceed(workflow)
    }
}
