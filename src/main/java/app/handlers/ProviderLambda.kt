/*
 * Returns a value or performs an action chosen by kind, and casts target to what that kind needs.
 * Kind 0 posts an event, finishes all activities, resets signInfo and starts MainActivity. Kind 1
 * returns withdrawal balance options. Kind 2 stops the fragment's animation and resets the
 * mainFrame rotation. Other kinds return the activity's default view-model creation extras.
 */
package app.handlers

import android.content.Intent
import androidx.activity.ComponentActivity
import manager.ActivityStack
import app.dialog.PreferenceHelper
import org.greenrobot.eventbus.EventBus
import com.jallenia.walke.databinding.FragmentLuckyBinding
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.LuckFragment
import com.jallenia.walke.ui.main.MainActivity

class ProviderLambda(private val kind: Int, private val target: Any) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                EventBus.getDefault().post(com.google.gson.internal.d())
                // All stacked activities are told to finish first, and then the settings activity
                // starts MainActivity.
                ActivityStack.finishAll()
                PreferenceHelper.putValue("signInfo", 0L)
                val ctx = target as SettingActivity
                val intent = Intent(ctx, MainActivity::class.java)
                intent.addFlags(268435456)
                ctx.startActivity(intent)
            }
            1 -> (target as WithDrawActivity).presenter.balanceOptions
            2 -> {
                val fragment = target as LuckFragment
                val animatorSet = fragment.animatorSet
                // Only a running animator set is cancelled, and the rotation is reset to 0 in
                // every case.
                if (animatorSet != null && animatorSet.isRunning) {
                    val animatorSet2 = fragment.animatorSet
                    animatorSet2?.cancel()
                }
                (fragment.requireBinding() as FragmentLuckyBinding).mainFrame.rotation = 0f
                // Kind 2 returns Unit, as kind 0 does through its last call.
                Unit
            }
            else -> (target as ComponentActivity).defaultViewModelCreationExtras
        }
    }
}
