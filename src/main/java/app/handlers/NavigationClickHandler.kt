/*
 * Handles a click according to the kind fixed at construction, casting target to the screen that
 * kind expects. 0 opens PhoneLoginActivity from ChooseLoginActivity, 1 switches RaceActivity to
 * the 8000-step race, 2 opens WithDrawActivity from EarnFragment, 3 moves MainActivity to its
 * LuckFragment tab, and any other value opens ChooseLoginActivity from MyFragment.
 */
package app.handlers

import android.content.Intent
import android.graphics.Color
import com.jallenia.walke.ui.activity.ChooseLoginActivity
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.EarnFragment
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.MyFragment
import com.jallenia.walke.ui.main.MainActivity

/**
 * target must have the type its kind expects, or the cast throws ClassCastException.
 */
class NavigationClickHandler(
    private val kind: Int,
    private val target: Any,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                (target as ChooseLoginActivity).apply {
                    startActivity(
                        Intent(
                            this,
                            PhoneLoginActivity::class.java
                        )
                    )
                }
            }
            1 -> {
                // Does nothing when 8000 is already chosen, so the same race data is not reloaded.
                if ((target as RaceActivity).stepNumber != 8000) {
                    target.apply {
                        stepNumber = 8000
                        // Leaves exactly the 8000 tab selected; a null tab is skipped by the safe
                        // call.
                        reward1000Tab?.isSelected = false
                        reward3000Tab?.isSelected = false
                        reward8000Tab?.isSelected = true
                        loadRaceData()

                        // Only under this one package name, the selected tab also gets black text
                        // and the others white, matching the selection above.
                        if (packageName == "com.cssf.walkprofit") {
                            reward1000Tab?.setTextColor(Color.WHITE)
                            reward3000Tab?.setTextColor(Color.WHITE)
                            reward8000Tab?.setTextColor(Color.BLACK)
                        }
                    }
                }
            }
            2 -> (target as EarnFragment).apply {
                // The fragment's host activity serves as the Intent context, so the fragment must
                // be attached.
                startActivity(
                    Intent(
                        activity,
                        WithDrawActivity::class.java
                    )
                )
            }
            3 -> {
                (target as MainFragment).apply {
                    val mainActivity =
                        activity as MainActivity
                    // Selects the first LuckFragment found and refreshes it; if there is none,
                    // nothing happens.
                    for (index in mainActivity.tabFragments.indices) {
                        val fragment = mainActivity.tabFragments[index]
                        if (fragment is LuckFragment) {
                            mainActivity.selectTab(index)
                            fragment.refreshData()
                            break
                        }
                    }
                }
            }
            else -> {
                (target as MyFragment).apply {
                    startActivity(
                        Intent(
                            activity,
                            ChooseLoginActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
