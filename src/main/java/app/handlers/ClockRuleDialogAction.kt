/*
 * Builds a new clock-in rule dialog from a layout on each call. Its button dismisses the dialog
 * through ActionLambda2 kind 0, and DialogShowListener2 sizes the window once the dialog is shown.
 */
package app.handlers

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.ClickUtils
import com.jallenia.walke.ui.activity.ClockInActivity
import com.day.walker.R

class ClockRuleDialogAction(private val activity: ClockInActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val dialog = Dialog(activity, R.style.ADDialogStyle)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_clock_rule_app, null as ViewGroup?)
        val tvButton = root.findViewById<TextView>(R.id.tv_button)
        // The rule text is replaced only when this check returns true; otherwise the layout's own
        // text stays.
        if (com.google.gson.internal.d.isTargetVersion()) {
            root.findViewById<TextView>(R.id.tv_clock_in_rule)?.text = "打卡规则：\n\n1、每天可进行两次打卡分别为早起打卡和早睡打卡，错过打卡时间在补卡时间范围内可进行补卡，当天打卡和补卡的时间段为06:00至次日06:00。\n\n\n2、每天打卡时间为：\n早起打卡：06:00-09:00\n\n早睡打卡：20:00-23:00\n\n\n3、每天补卡时间为：\n\n早起补卡：09:00-20:00\n\n早睡补卡：23:00-次日06:00\n"
        }
        // If the layout has no tv_button, no dismiss action is wired.
        tvButton?.let { ClickUtils.clickDelay(it, 2000L, ActionLambda2(dialog, 0)) }
        dialog.setContentView(root)
        dialog.setOnShowListener(DialogShowListener2(dialog, 0))
        // Touches outside the dialog do not cancel it, so closing goes through the button.
        dialog.setCanceledOnTouchOutside(false)
        // The dialog is not shown while the activity is finishing, since showing one then can
        // fail.
        if (!activity.isFinishing) dialog.show()
    }
}
