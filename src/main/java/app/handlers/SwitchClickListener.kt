/*
 * Click listener that, by type, finishes DeviceDetailsActivity or IdiomActivity, hands the click
 * to RestrictionRulesLibActivity.handleClick, calls a Boolean callback with false, or for any
 * other type forwards the click to a TextView. target must match the class its type expects, or
 * the cast throws.
 */
package app.handlers

import android.view.View
import android.widget.TextView
import com.jallenia.walke.ui.activity.DeviceDetailsActivity
import com.jallenia.walke.ui.activity.IdiomActivity
import com.ralterix.android.tools.widget.traffic.RestrictionRulesLibActivity

/**
 * Click listener whose action is chosen by [type].
 */
class SwitchClickListener(
    val type: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val defaultCode = DeviceDetailsActivity.defaultCode
                (target as DeviceDetailsActivity).finish()
            }
            1 -> {
                val noValue = IdiomActivity.NO_VALUE
                (target as IdiomActivity).finish()
            }
            2 -> RestrictionRulesLibActivity.handleClick(target as RestrictionRulesLibActivity, view)
            3 -> (target as (Boolean) -> Unit).invoke(false)
            else -> (target as TextView).performClick()
        }
    }
}
