/*
 * Dispatches a view click by the kind fixed at construction: 0 toggles the agreement image's
 * selected state on ChooseLoginActivity, 1 forwards the click to TestSpeedLibActivity.handleClick,
 * and any other value finishes an AdWebViewActivity.
 */
package app.handlers

import android.app.Activity
import android.view.View
import com.jallenia.walke.ui.activity.ChooseLoginActivity
import com.ralterix.android.ad.activity.AdWebViewActivity
import com.ralterix.android.tools.netlib.TestSpeedLibActivity

/**
 * 注册点击事件
 */
class ActivityClickListener(
    private val activity: Activity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val activity: Activity = activity
        // kind must match the activity's real type, or the cast throws ClassCastException.
        when (kind) {
            0 -> with((activity as ChooseLoginActivity).getBinding()) {
                agreementImage.isSelected = !agreementImage.isSelected
            }

            1 -> TestSpeedLibActivity.handleClick(
                activity as TestSpeedLibActivity,
                view
            )
            else -> (activity as AdWebViewActivity).finish()
        }
    }
}
