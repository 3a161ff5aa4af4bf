/*
 * Dispatches one callback by kind, casting target to the type each branch needs. The branches
 * finish the clock-in screen, open the race rules, show the luck rule dialog, pick the 8000-step
 * race tier, forward an error or progress, invoke a lambda, or copy an InsertBean's colors onto a
 * StyleBuilder. Only kind 5 and the last branch read the invoke argument.
 */
package app.handlers

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import ad.loader.AdLoadCallback
import app.callback.ErrorCallback
import app.channel.AdChannel
import app.dialog.ClickUtils
import app.style.StyleBuilder
import app.util.parseColorOrNull
import com.jallenia.walke.ui.fragment.RaceFragment
import com.day.walker.R
import com.ralterix.android.ad.repository.model.InsertBean
import com.ralterix.android.tools.netlib.DialogShowListener

class ViewClickHandler(
    private val kind: Int,
    private val target: Any
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (target as com.jallenia.walke.ui.activity.ClockInActivity).finish()
            1 -> {
                val activity = target as com.jallenia.walke.ui.activity.RaceActivity
                activity.startActivity(Intent(activity, com.jallenia.walke.ui.activity.RaceRuleActivity::class.java))
            }
            2 -> {
                val activity = (target as com.jallenia.walke.ui.fragment.LuckFragment).requireActivity()
                val dialog = Dialog(activity, R.style.ADDialogStyle)
                // luck rule layout registered for this app's package, 0 when none matches
                val packageName = activity.packageName
                var layoutId: Number = 0
                // The first package match wins, as in DialogClickHandler's home rule dialog, and
                // break keeps a later duplicate from overriding it.
                for (channel in AdChannel.values()) {
                    if (channel.packageName == packageName) {
                        layoutId = channel.luckRuleDialog
                        break
                    }
                }
                val thisLayout = LayoutInflater.from(activity).inflate(
                    layoutId.toInt(),
                    null
                )
                val thisButton = thisLayout.findViewById<TextView>(R.id.tv_button)
                ClickUtils.clickDelay(
                    thisButton,
                    2000L,
                    DialogDismissClickHandler(dialog, 1)
                )
                dialog.setContentView(thisLayout)
                dialog.setOnShowListener(DialogShowListener(dialog, 4))
                dialog.setCanceledOnTouchOutside(false)
                if (!activity.isFinishing) {
                    dialog.show()
                }
            }
            3 -> {
                val fragment = target as RaceFragment
                // A repeat tap on the selected tier does nothing. From 3000, for example,
                // stepCount becomes 8000, only the 8000 label stays selected and race info is
                // requested again.
                if (fragment.stepCount != 8000) {
                    fragment.stepCount = 8000
                    fragment.reward1000Text.setSelected(false)
                    fragment.reward3000Text.setSelected(false)
                    fragment.reward8000Text.setSelected(true)
                    fragment.requestRaceInfo()
                }
            }
            4 -> (target as ErrorCallback).onError()
            // Progress arrives as any Number and toInt truncates it, so 42.9 reports 42.
            5 -> (target as AdLoadCallback).onProgress((p1 as Number).toInt())
            6 -> (target as () -> Unit).invoke()
            else -> {
                val builder = p1 as StyleBuilder
                val bean = target as InsertBean
                // Each color is applied only when parseColorOrNull returns a value, so an
                // unparseable color leaves the builder's existing one in place.
                bean.buttonColor.parseColorOrNull()?.let { builder.buttonColor = it }
                bean.buttonBorderColor.parseColorOrNull()?.let { builder.buttonBorderColor = it }
            }
        }
    }
}
