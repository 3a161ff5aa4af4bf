/*
 * Decides on each touch of the card whether the page's scroll view may intercept the gesture.
 * Other kinds do nothing, and the event is never consumed.
 */
package androidx.core.view

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.jallenia.walke.ui.activity.GuaGuaActivity

/**
 * Touch listener of the scratch card (kind 1): while a finger is down on the card the page's
 * scroll view may not take the gesture, so scratching does not scroll the page. The event is not
 * consumed, so the card itself still draws the scratch.
 */
class q_2(private val kind: Int, private val target: Any) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            1 -> {
                val activity = target as GuaGuaActivity
                // UP and CANCEL give false and hand scrolling back to the scroll view. Only a
                // plain DOWN or MOVE blocks it.
                val scratching = event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
                activity.scrollView?.requestDisallowInterceptTouchEvent(scratching)
            }
        }
        // Returning false leaves the event to the card's own touch handling.
        return false
    }
}
