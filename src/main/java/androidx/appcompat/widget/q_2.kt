/*
 * Runs one of two steps chosen by kind. Target is cast per kind: it must be the login activity for
 * kind 3 and a View for any other kind.
 */
package androidx.appcompat.widget

import android.view.View
import com.jallenia.walke.ui.splash.SplashLoginActivity
import toast.ToastUtils2

/**
 * A posted step the compiled app kept in this package; kind picks it: 3 ends the tourist login
 * screen after a failed registration, 5 shows a dialog's close button that was held back.
 */
class q_2(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                // Shows a network-error toast, then finishes the screen.
                ToastUtils2.showToast("网络异常，请稍后重试")
                (target as SplashLoginActivity).finish()
            }
            else -> (target as View).visibility = View.VISIBLE
        }
    }
}
