/*
 * Runs one deferred step against owner, chosen by kind, and every branch returns Unit. The caller
 * must pair each kind with an owner of the matching type. The steps are: restarting a delayed
 * handler message, clearing a query flag, opening the clock-in screen, a conditional step on an
 * invisible fragment, and, for any other kind, clearing the shared loading dialog before posting a
 * splash task.
 */
package app.handlers

import android.content.Intent
import com.jallenia.walke.ui.activity.ClockInActivity
import com.jallenia.walke.ui.activity.WithDrawActivity
import com.jallenia.walke.ui.fragment.IdiomFragment
import com.jallenia.walke.ui.fragment.MainFragment
import com.jallenia.walke.ui.splash.SplashLoginActivity
import com.google.gson.internal.j_2
import com.permissionx.guolindev.request.InvisibleFragment
import splash.SplashTask

/**
 * 按 kind 路由的无参 lambda。
 */
@Suppress("UNCHECKED_CAST")
class DeferredAction(val kind: Int, val owner: Any) : kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val act = owner as WithDrawActivity
                // Removing any pending message 1 before sending it again means rapid repeated
                // calls queue only one message, and only the last call's 300 ms delay fires.
                act.mHandler.removeMessages(1)
                act.mHandler.sendEmptyMessageDelayed(1, 300L)
                return Unit
            }
            1 -> { (owner as IdiomFragment).isQueryingAnswer = false; return Unit }
            2 -> {
                val fragment = owner as MainFragment
                val intent = Intent(fragment.requireContext(), ClockInActivity::class.java)
                fragment.startActivity(intent)
                return Unit
            }
            3 -> {
                val invisFragment = owner as InvisibleFragment
                // The nested MultiTaskFunction of kind 4 is handed to r only when p() returns
                // true; otherwise nothing happens.
                if (invisFragment.p()) invisFragment.r { MultiTaskFunction(4, invisFragment)() }
                return Unit
            }
            else -> {
                // 先关掉仍在显示的全局弹窗
                val dialog = j_2.loadingDialog
                // The shared dialog in j_2.loadingDialog is dismissed only while showing, then the
                // field is cleared either way so a later call never dismisses it twice.
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
                j_2.loadingDialog = null
                (owner as SplashLoginActivity).let { it.runOnUiThread(SplashTask(0, it)) }
                return Unit
            }
        }
    }
}
