/*
 * Shows a banner through the host while the activity is alive, and calls proceed on the workflow
 * when the host invokes next(). A finishing or destroyed activity proceeds immediately.
 */
package ad.workflow

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.jallenia.walke.ui.fragment.MainFragment
import flow.FlowStep
import flow.WorkFlow

// ===================== 页面存活时交由宿主展示，完成后流转下一步 =====================
class BannerAdFlow(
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
        host.showBanner(object : NextStep {
            override fun next() = proceed(workFlow)
        })
    }


}
