/*
 * Runs one of three deferred actions chosen by kind and returns its result. Kind 0 reloads
 * clock-in data and returns Unit, and kind 1 returns the selected balance option. Any other kind
 * hands the permission fragment's r a SettingsActionRunner of kind 1.
 */
package app.handlers

import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.permissionx.guolindev.request.InvisibleFragment

class FragmentActionRunner(
    private val kind: Int,
    private val target: Any
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as ClockInActivity).loadClockInData(true)
                Unit
            }
            1 -> {
                val activity = target as WithDrawActivity
                val items = activity.presenter.balanceOptions.value
                // The result is null when balanceOptions holds no value yet.
                items?.get(activity.selectedIndex)
            }
            else -> {
                val fragment = target as InvisibleFragment
                if (fragment.p()) {
                    fragment.r(
                        SettingsActionRunner(1, fragment)
                    )
                }
                Unit
            }
        }
    }
}
