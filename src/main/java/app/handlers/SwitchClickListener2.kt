/*
 * Dispatches a click by the constructor's kind to a handler on target, casting target to the type
 * that kind expects. Kind 0 closes the feedback screen, kinds 1 to 5 pass the clicked view to
 * class-level handlers, and any other kind re-clicks target as a TextView.
 */
package app.handlers

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.jallenia.walke.ui.activity.FeedBackActivity
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.netlib.RemoveObstaclesActivity
import com.ralterix.android.tools.netlib.SpeedResultActivity
import com.ralterix.android.tools.redenvelope.RewardDialogUtils
import com.ralterix.android.tools.webutil.WebViewLibActivity

/**
 * 按 kind 把点击分发给不同目标的 OnClickListener。
 */
@Suppress("DEPRECATION")
class SwitchClickListener2(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as FeedBackActivity).finish()
            1 -> ClassFragment.openSearchSpeedTest(target as ClassFragment, view)
            2 -> RemoveObstaclesActivity.onBackClicked(target as RemoveObstaclesActivity, view)
            3 -> SpeedResultActivity.onViewClick(target as SpeedResultActivity, view)
            // Kind 4 is the only kind whose target is a Dialog rather than a screen or fragment.
            4 -> RewardDialogUtils.onDialogViewClick(target as Dialog, view)
            5 -> WebViewLibActivity.onViewClick(target as WebViewLibActivity, view)
            else -> (target as TextView).performClick()
        }
    }
}
