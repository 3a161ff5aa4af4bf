/*
 * Kind 0 gives the luck fragment one remaining draw, redraws its UI, reloads luck data and shows a
 * toast saying draws were issued. Any other kind ends the InvisibleFragment's permission task.
 */
package app.ui.actions

import android.provider.Settings
import androidx.fragment.app.Fragment
import toast.ToastUtils2
import com.jallenia.walke.ui.fragment.LuckFragment
import com.permissionx.guolindev.request.InvisibleFragment

/** 两个回调合并为一个类：kind 为 0 时处理 LuckFragment，否则处理 InvisibleFragment 的写设置权限结果。 */
class LuckResetOrWriteSettingsAction(val target: Fragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val luckFragment = target as LuckFragment
            // Throws if luckBean is null; the casts also throw when target does not match kind.
            val bean = luckFragment.luckBean!!
            bean.remainNumber = 1
            LuckFragment.updateLuckUi(luckFragment)
            luckFragment.loadLuckData()
            ToastUtils2.showToast("抽奖次数已发放")
        } else {
            val invisibleFragment = target as InvisibleFragment
            val context = invisibleFragment.requireContext()
            // Finishes the permission task whether or not the write-settings permission has
            // been granted.
            if (Settings.System.canWrite(context)) {
                invisibleFragment.task.finish()
            } else {
                invisibleFragment.pb
                invisibleFragment.task.finish()
            }
        }
    }
}
