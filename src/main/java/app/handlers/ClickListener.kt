/*
 * Single View.OnClickListener whose kind chooses the handler. Kind 0 requests the double sign-in
 * reward on MyGoldActivity. Kinds 1 to 4 pass the clicked view to a static click handler on the
 * matching activity or fragment class. Any other kind forwards the click to a TextView. The target
 * must be the type its kind expects, or the cast throws.
 */
package app.handlers

import android.view.View
import android.widget.TextView
import com.jallenia.walke.ui.activity.MyGoldActivity
import com.ralterix.android.tools.date.DurationCalculationActivity
import com.ralterix.android.tools.netlib.ClassFragment
import com.ralterix.android.tools.netlib.SpeedResultActivity
import com.ralterix.android.tools.webutil.WebViewLibActivity

class ClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as MyGoldActivity
                // Only request the double sign-in reward if it has not been taken yet
                if (activity.earnGoldBean!!.doubleSigned == 0) {
                    // The secret from earnGoldBean authorises the request, and the result returns
                    // to MyGoldActivity.DoubleSignCallback for this activity.
                    activity.presenter.doubleSign(
                        activity,
                        activity.earnGoldBean!!.doubleSignedSecret,
                        MyGoldActivity.DoubleSignCallback(activity),
                        true
                    )
                }
            }
            1 -> {
                // The clicked view is forwarded so the shared handler can tell which control was
                // pressed.
                DurationCalculationActivity.handleClick(target as DurationCalculationActivity, view)
            }
            2 -> {
                // This branch calls openTicketSpeedTest rather than a generic handleClick.
                ClassFragment.openTicketSpeedTest(target as ClassFragment, view)
            }
            3 -> {
                SpeedResultActivity.handleClick(target as SpeedResultActivity, view)
            }
            4 -> {
                WebViewLibActivity.handleClick(target as WebViewLibActivity, view)
            }
            else -> {
                (target as TextView).performClick()
            }
        }
    }
}
