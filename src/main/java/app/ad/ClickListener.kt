/*
 * Turns one click into one of three actions chosen by kind: 0 hands the reward activity and two
 * strings to the click action handler, 1 reports a splash ad click and then calls back with true,
 * and any other value dismisses a dialog and runs a callback.
 */
package app.ad

import android.app.Dialog
import android.view.View
import ad.loader.AdCallback
import app.action.ClickActionHandler as AdActions
import app.logging3.ErrorWrapper as CloseAction
import app.logging3.CallbackLayoutListener as LayoutListener
import app.splash.LocalSplashAd
import com.ralterix.android.ad.activity.LocalRewardActivity

class ClickListener(private val kind: Int, private val target: Any?, private val payload: Any?, private val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Null strings are passed on as empty strings.
            0 -> AdActions.handle((target as LocalRewardActivity), (payload as String?) ?: "", (extra as String?)?: "")
            1 -> {
                (target as AdCallback).onAdClicked(payload as LocalSplashAd)
                (extra as ((Boolean) -> Unit)).invoke(true)
            }
            else -> {
                (target as Dialog).dismiss()
                (payload as (() -> Unit)).invoke()
                (extra as View).viewTreeObserver.removeOnGlobalLayoutListener(LayoutListener(payload as CloseAction))
            }
        }
    }
}
