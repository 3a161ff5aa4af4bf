/*
 * Runs one of two settings actions chosen by kind. Kind 0 posts an event, resets the signInfo
 * preference to 0, finishes the stacked activities and starts MainActivity. Any other kind runs
 * the permission fragment's task.
 */
package app.handlers

import android.os.Build
import android.os.Environment
import android.content.Intent
import com.jallenia.walke.ui.activity.SettingActivity
import com.jallenia.walke.ui.main.MainActivity
import com.permissionx.guolindev.request.InvisibleFragment
import app.dialog.PreferenceHelper
import org.greenrobot.eventbus.EventBus
import manager.ActivityStack

class SettingsActionRunner(
    private val kind: Int,
    private val target: Any
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                EventBus.getDefault().post(com.google.gson.internal.d())
                PreferenceHelper.putValue("signInfo", 0L)
                ActivityStack.finishAll()
                Intent(target as SettingActivity, MainActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    target.startActivity(this)
                }
            }
            else -> {
                // Every path ends in task.execute(). On API 30 and up, the
                // isExternalStorageManager check only decides whether pb is read first, so on API
                // 29 the task simply runs.
                if (Build.VERSION.SDK_INT >= 30) {
                    if (Environment.isExternalStorageManager()) {
                        (target as InvisibleFragment).task.execute()
                    } else {
                        val fragment = target as InvisibleFragment
                        // only reads pb, which fails when it was never initialized
                        val permissionBuilder = fragment.pb
                        fragment.task.execute()
                    }
                } else {
                    (target as InvisibleFragment).task.execute()
                }
            }
        }
    }
}
