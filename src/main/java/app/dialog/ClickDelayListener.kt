/*
 * Throttles clicks using the hash and lastClickTime fields of ClickDebounce, so every instance
 * reads and updates the same two fields.
 */
package app.dialog

import android.view.View
import com.ralterix.android.tools.common.ViewClickDelay as ClickDebounce

internal class ClickDelayListener(
    private val view: View,
    private val delayMillis: Long,
    private val clickAction: (View) -> Unit,
) : View.OnClickListener {
    // a click on another view passes at once; repeated clicks on the same view are throttled
    override fun onClick(v: View?) {
        val viewHash = view.hashCode()
        val action = clickAction
        
        if (viewHash != ClickDebounce.hash) {
            ClickDebounce.hash = viewHash
            ClickDebounce.lastClickTime = System.currentTimeMillis()
            action(v!!)
        } else {
            // With delayMillis 2000, after a first click that ran at 0 ms, a click at 1500 ms is
            // dropped and a click at 2100 ms runs again.
            if (System.currentTimeMillis() - ClickDebounce.lastClickTime > delayMillis) {
                ClickDebounce.lastClickTime = System.currentTimeMillis()
                action(v!!)
            }
        }
    }
}
