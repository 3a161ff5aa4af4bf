/*
 * Grows a view from half size to full size with two ObjectAnimators, one for scaleX and one for
 * scaleY. Both share the same start, end, 300 ms duration and decelerating curve, so played
 * together they scale the view evenly.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator

class ScaleAnimation : AnimatorProvider {
    private val startScale = 0.5f

    override fun createAnimators(view: View): Array<Animator> {
        val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1f).also {
            it.duration = 300
            it.interpolator = DecelerateInterpolator()
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1f).also {
            it.duration = 300
            it.interpolator = DecelerateInterpolator()
        }
        return arrayOf(scaleXAnimator, scaleYAnimator)
    }
}
