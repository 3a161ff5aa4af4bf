/*
 * Installs a ClickDelayListener on a view, which lets repeated clicks through at most once per
 * 2000 ms by default.
 */
package app.dialog

import android.view.View

internal object ClickUtils {
    fun clickDelay(view: View, delayMillis: Long = 2000, clickAction: (View) -> Unit) {
        view.setOnClickListener(ClickDelayListener(view, delayMillis, clickAction))
    }
}
