/*
 * One-argument callback whose kind picks a navigation step; the argument is ignored by every kind.
 * Kind 0 shows the privacy policy in a web view. Kind 1 plays a reward ad before running
 * DeferredAction. Kind 2 opens the race rules. Any other kind marks a WriteTarget as having write
 * errors.
 */
package app.handlers

import android.content.Intent
import app.io.WriteTarget
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.walke.ui.activity.RaceRuleActivity
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.fragment.RaceFragment

class NavigationLambda(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val context = target as SettingActivity
                val intent = Intent(context, WebViewActivity::class.java)
                // The value from privacyPolicyUrl() goes under the "url" extra for
                // WebViewActivity.
                intent.putExtra("url", com.google.gson.internal.i_2.privacyPolicyUrl())
                context.startActivity(intent)
            }
            1 -> {
                val fragment = target as MainFragment
                val context = fragment.requireContext() as BaseActivity<*, *>
                // A reward video plays first and its reward opens the clock-in screen (kind 2 of
                // DeferredAction), so requireContext must be a BaseActivity or the cast throws.
                context.showRewardAd { DeferredAction(2, fragment)() }
            }
            2 -> {
                val fragment = target as RaceFragment
                // requireActivity throws if the fragment is not attached to an activity.
                fragment.startActivity(Intent(fragment.requireActivity(), RaceRuleActivity::class.java))
            }
            else -> {
                (target as WriteTarget).hasWriteErrors = true
            }
        }
    }
}
