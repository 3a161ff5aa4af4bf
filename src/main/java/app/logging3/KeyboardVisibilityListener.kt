/*
 * Watches the layout of a dialog's root view to detect the soft keyboard. It then asks
 * FeedbackDialogs.applyBottomMargin to raise or reset the tip view's bottom margin.
 */
package app.logging3

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView

class KeyboardVisibilityListener(
    private val tipView: TextView,
    private val rootView: View,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private val visibleRect = Rect()
    private var keyboardVisible = false

    override fun onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visibleRect)
        // Pixels hidden below the visible frame. For example, a 2000 px screen with a frame bottom
        // of 1200 gives 800.
        val heightDiff =
            Resources.getSystem().displayMetrics.heightPixels - visibleRect.bottom

        // Anything over 15% of the screen counts as a shown keyboard (800 > 300). The flag applies
        // the margin only once per show, so the relayout caused by setting the margin does not
        // reapply it. The hidden branch resets the margin to 0 on every pass.
        if (heightDiff > Resources.getSystem().displayMetrics.heightPixels * 0.15) { // 15% of the screen height
            if (!keyboardVisible) {
                keyboardVisible = true
                FeedbackDialogs.applyBottomMargin(true, tipView, heightDiff)
            }
        } else {
            keyboardVisible = false
            FeedbackDialogs.applyBottomMargin(false, tipView, heightDiff)
        }
    }

}
