/*
 * Adapts five one-argument callbacks chosen by kind; only kind 2 reads the argument. Kind 0
 * finishes the login screen, kind 1 opens the race rules, kind 3 cancels a Job, and any other kind
 * dismisses a Dialog.
 */
package app.handlers

import android.app.Dialog
import android.content.Intent
import com.jallenia.walke.ui.activity.PhoneLoginActivity
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.jallenia.walke.ui.fragment.RaceFragment
import kotlinx.coroutines.Job
import ad.loader.AdLoadCallback as ProgressListener

class SingleArgAction(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> (target as PhoneLoginActivity).finish()
            1 -> {
                val fragment = target as RaceFragment
                fragment.startActivity(Intent(fragment.requireActivity(), RaceRuleActivity::class.java))
            }
            2 -> {
                // Any Number is accepted; toInt truncates, so 42.9 is reported as 42. A null
                // argument fails the cast and throws.
                val progress = (arg as Number).toInt()
                (target as ProgressListener).onProgress(progress)
            }
            3 -> {
                (target as Job).cancel()
            }
            else -> {
                (target as Dialog).dismiss()
            }
        }
    }
}
