/*
 * Runs one of six tasks chosen by kind, casting target to the type each needs. Kinds 0 to 4 return
 * Unit, and any other kind returns an iterator over target. Kinds 0 to 3 reload scratch data,
 * reload race data, click the idiom hint image, or clear LuckFragment's loading flag. Kind 4 runs
 * the fragment's task after a notification check.
 */
package app.handlers

import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.jallenia.walke.ui.activity.GuaGuaActivity
import com.jallenia.walke.ui.activity.RaceActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.LuckFragment
import com.permissionx.guolindev.request.InvisibleFragment

class MultiTaskFunction(val kind: Int, val target: Any) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as GuaGuaActivity).loadData(true)
                Unit
            }
            1 -> {
                (target as RaceActivity).loadRaceData()
                Unit
            }
            2 -> {
                (target as IdiomFragment).hintImage?.performClick()
                Unit
            }
            3 -> {
                (target as LuckFragment).isLoading = false
                Unit
            }
            4 -> {
                val me = target as InvisibleFragment
                // On Android O and later, the task runs only if notifications are enabled for the
                // fragment's context; below O it runs with no check. requireContext throws if the
                // fragment is not attached.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val enabled = NotificationManagerCompat.from(me.requireContext()).areNotificationsEnabled()
                    if (enabled) { me.task.a() }
                    else {
                        // only verifies that pb has been initialized
                        me.pb
                    }
                } else { me.task.a() }
                Unit
            }
            else -> (target as Iterable<*>).iterator()
        }
    }
}
