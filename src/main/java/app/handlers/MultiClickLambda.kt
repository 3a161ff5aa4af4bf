/*
 * View-click callback whose kind chooses the action. Kind 0 switches a RaceActivity to the
 * 3000-step tab and reloads. Kind 1 logs out from settings. Kinds 2 and 3 open withdrawal or
 * settings from a fragment. Any other kind forwards the click to a View.
 */
package app.handlers

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.MyFragment
import app.handlers.SettingsActionRunner as LoginCallbackLambda

class MultiClickLambda(val kind: Int, val target: Any) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val activity = target as RaceActivity
                // Skips everything if 3000 is already chosen, so tapping the active tab does not
                // reload the race data.
                if (
                    activity.stepNumber != 3000
                ) {
                    activity.stepNumber =
                        3000
                    // Keeps exactly one of the three reward tabs selected, here the 3000 tab.
                    activity.reward1000Tab?.isSelected = false
                    activity.reward3000Tab?.isSelected = true
                    activity.reward8000Tab?.isSelected = false

                    // Runs after stepNumber is updated, so the reload uses the new 3000 goal.
                    activity.loadRaceData()

                    // 适配
                    
                    if (activity.packageName == "com.cssf.walkprofit") {
                        activity.reward1000Tab?.setTextColor(Color.WHITE)
                        activity.reward3000Tab?.setTextColor(Color.BLACK)
                        activity.reward8000Tab?.setTextColor(Color.WHITE)
                    }
                }
            }
            1 -> {
                val activity = target as SettingActivity
                // Logout reports back to SettingsActionRunner (imported as LoginCallbackLambda)
                // kind 0 for this activity.
                activity.loginPresenter.logout(activity, LoginCallbackLambda(0, activity))
            }
            2 -> {
                val fragment = target as MainFragment
                fragment.startActivity(Intent(fragment.context, WithDrawActivity::class.java))
            }
            3 -> {
                val fragment = target as MyFragment
                fragment.startActivity(Intent(fragment.activity, SettingActivity::class.java))
            }
            else -> {
                (target as View).performClick()
            }
        }
    }
}
