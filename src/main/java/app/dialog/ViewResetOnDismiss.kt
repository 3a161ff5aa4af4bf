/*
 * Undoes a dialog view's pulse when the dialog goes away, so a reused view is not left running or
 * scaled.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View

/**
 * When the dialog closes, stops the animation LightAnimator runs on view and puts it back to its
 * resting size.
 */
class ViewResetOnDismiss(private val view: View) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // The view's entry is removed from AnimatorCache as it is cancelled, so the cache no
        // longer holds the view once the dialog closes.
        AnimatorCache.animatorSets.remove(view)?.cancel()
        view.clearAnimation()
        view.scaleX = 1f
        view.scaleY = 1f
    }
}
