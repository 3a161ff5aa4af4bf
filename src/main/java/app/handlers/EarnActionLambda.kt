/*
 * Runs one of five no-argument actions on the object passed as listener, picked by type at
 * construction: dismiss a dialog, reload race data, mark a double sign in the earn fragment and
 * refresh its calendar, swap the main fragment's earn panel for the timer panel, or continue an
 * install-permission check for the permission request fragment. Type 4, as WithdrawActionLambda
 * passes, reaches the else branch. The listener must be of the class its type expects, or the cast
 * throws ClassCastException.
 */
package app.handlers

import android.app.Dialog
import android.os.Build
import android.view.View
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.fragment.EarnFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.permissionx.guolindev.request.InvisibleFragment

/**
 * Action whose work is chosen by [type].
 */
class EarnActionLambda(
    val listener: View.OnCreateContextMenuListener,
    val type: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (type) {
            0 -> (listener as Dialog).dismiss()
            1 -> {
                (listener as RaceActivity).loadRaceData()
            }
            2 -> {
                val fragment = listener as EarnFragment
                val bean = fragment.earnGoldBean
                // earnGoldBean must be set before this runs; a null bean throws
                // NullPointerException at the !! and the calendar is not refreshed.
                bean!!.doubleSigned = 1
                fragment.updateSignCalendar()
            }
            3 -> {
                val fragment = listener as MainFragment
                fragment.binding.rlEarnWay.visibility = View.GONE
                fragment.binding.rlTimer.visibility = View.VISIBLE
            }
            else -> {
                val sdkInt = Build.VERSION.SDK_INT
                val fragment = listener as InvisibleFragment
                // canRequestPackageInstalls exists only from API 26, so older devices skip the
                // check; every branch ends by calling a on the fragment's task.
                if (sdkInt >= 26) {
                    if (fragment.requireActivity().getPackageManager().canRequestPackageInstalls()) {
                        val task = fragment.task
                        task.a()
                    } else {
                        // Reads the builder; without the permission the task still moves on.
                        val pb = fragment.pb
                        val task = fragment.task
                        task.a()
                    }
                } else {
                    val task = fragment.task
                    task.a()
                }
            }
        }
    }
}
