/*
 * Runs one of two actions chosen by kind: 0 starts ClockInActivity from a MainFragment target, and
 * any other kind casts target to SplashActivity and calls getApplication.
 */
package app.ui.actions

import android.content.Intent
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.splash.SplashActivity

class ClockInOrSplashAction(
    val kind: Int,
    val target: Any
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // When kind is 0, target must be a MainFragment, or this cast throws
                // ClassCastException.
                val fragment = target as MainFragment
                fragment.startActivity(Intent(fragment.requireContext(), ClockInActivity::class.java))
            }
            else -> (target as SplashActivity).getApplication()
        }
    }
}
