/*
 * Fades a view in: createAnimators returns one ObjectAnimator that drives the view's alpha from
 * startAlpha (0) to 1 over 300 ms at constant speed.
 */
package app.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeInAnimation : AnimatorProvider {
    private val startAlpha = 0f

    override fun createAnimators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).also {
            it.duration = 300
            it.interpolator = LinearInterpolator()
        }
        return arrayOf(animator)
    }
}
